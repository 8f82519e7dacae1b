/*
 * Holds one row made of an id, a year and four decimal amounts. The id and year are fixed when the
 * object is built, while the amounts can be replaced through setters; toString renders every field
 * in a fixed order.
 */
package ec.gov.sri.dimm.rdep.validacion;

import java.math.BigDecimal;

public class DatoIR {
    private int id;
    private int anio;
    private BigDecimal fraccBasica;
    private BigDecimal excesoHasta;
    private BigDecimal impFraccBasica;
    private BigDecimal porImpFraccExe;

    /**
     * Leaves id and anio at 0 and every amount null. No setter exists for the two ints, so an
     * instance built this way keeps those zeros for its lifetime.
     */
    public DatoIR() {
    }

    /**
     * BigDecimal is immutable, so storing the caller's references as given cannot let the caller
     * change this row afterwards; no null check or rescaling is applied.
     */
    public DatoIR(int id, int anio, BigDecimal fraccBasica, BigDecimal excesoHasta, 
                  BigDecimal impFraccBasica, BigDecimal porImpFraccExe) {
        this.id = id;
        this.anio = anio;
        this.fraccBasica = fraccBasica;
        this.excesoHasta = excesoHasta;
        this.impFraccBasica = impFraccBasica;
        this.porImpFraccExe = porImpFraccExe;
    }

    public int getId() {
        return id;
    }

    public int getAnio() {
        return anio;
    }

    public BigDecimal getFraccBasica() {
        return fraccBasica;
    }

    public BigDecimal getExcesoHasta() {
        return excesoHasta;
    }

    public BigDecimal getImpFraccBasica() {
        return impFraccBasica;
    }

    public BigDecimal getPorImpFraccExe() {
        return porImpFraccExe;
    }
    
    @Override
    public String toString() {
        // StringBuilder appends an unset amount as the text null, so a row from the empty
        // constructor prints as ID: 0 anio: 0 fraccBasica: null and so on.
        return new StringBuilder("ID: ").append(this.getId())
                .append(" anio: ").append(this.getAnio())
                .append(" fraccBasica: ").append(this.getFraccBasica())
                .append(" excesoHasta: ").append(this.getExcesoHasta())
                .append(" impFraccBasica: ").append(this.getImpFraccBasica())
                .append(" porImpFraccExe: ").append(this.getPorImpFraccExe())
                .toString();
    }

    public void setFraccBasica(BigDecimal fraccBasica) {
        this.fraccBasica = fraccBasica;
    }

    public void setExcesoHasta(BigDecimal excesoHasta) {
        this.excesoHasta = excesoHasta;
    }

    public void setImpFraccBasica(BigDecimal impFraccBasica) {
        this.impFraccBasica = impFraccBasica;
    }

    public void setPorImpFraccExe(BigDecimal porImpFraccExe) {
        this.porImpFraccExe = porImpFraccExe;
    }

}
