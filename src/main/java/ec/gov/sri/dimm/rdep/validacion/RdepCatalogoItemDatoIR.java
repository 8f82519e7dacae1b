/*
 * Receives one datoIR element of the catalog XML through JAXB, which binds each of the six
 * attributes through the annotated getter and its matching setter. RdepCatalogosManager copies the
 * four Double amounts into LimiteRenta objects for rows whose anio equals the requested year.
 */
package ec.gov.sri.dimm.rdep.validacion;

import javax.xml.bind.annotation.XmlAttribute;

public class RdepCatalogoItemDatoIR {
    /**
     * If the id or anio attribute is missing, the primitive stays at 0, and a row with anio 0 is
     * never selected for any real year.
     */
    private int id;
    private int anio;
    /**
     * The amounts are boxed Double, so a value JAXB does not set stays null. required = true is
     * schema metadata, and without a schema on the Unmarshaller a missing attribute is not
     * rejected.
     */
    private Double fraccBasica;
    private Double excesoHasta;
    private Double impFraccBasica;
    private Double porImpFraccExe;
    
    @XmlAttribute(name = "id", required = true)
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    @XmlAttribute(name = "anio", required = true)
    public int getAnio() {
        return anio;
    }
    public void setAnio(int anio) {
        this.anio = anio;
    }
    @XmlAttribute(name = "fraccBasica", required = true)
    public Double getFraccBasica() {
        return fraccBasica;
    }
    public void setFraccBasica(Double fraccBasica) {
        this.fraccBasica = fraccBasica;
    }
    @XmlAttribute(name = "excesoHasta", required = true)
    public Double getExcesoHasta() {
        return excesoHasta;
    }
    public void setExcesoHasta(Double excesoHasta) {
        this.excesoHasta = excesoHasta;
    }
    @XmlAttribute(name = "impFraccBasica", required = true)
    public Double getImpFraccBasica() {
        return impFraccBasica;
    }
    public void setImpFraccBasica(Double impFraccBasica) {
        this.impFraccBasica = impFraccBasica;
    }
    @XmlAttribute(name = "porImpFraccExe", required = true)
    public Double getPorImpFraccExe() {
        return porImpFraccExe;
    }
    public void setPorImpFraccExe(Double porImpFraccExe) {
        this.porImpFraccExe = porImpFraccExe;
    }
    
}
