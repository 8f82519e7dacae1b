/*
 * Receives one limite element of the validation-limit catalog through JAXB attributes. Apart from
 * id, every value is kept as raw attribute text. RdepCatalogosManager later parses anioInicial and
 * anioFinal as ints and limiteValidacion as a BigDecimal when it builds its per-year map.
 */
package ec.gov.sri.dimm.rdep.validacion;

import javax.xml.bind.annotation.XmlAttribute;

public class RdepCatalogoItemLimiteValidacion {
    private int id;
    /**
     * Matched against String.valueOf of a TiposGasto id, so the text must be exactly that decimal
     * number, with no padding or spaces, for the row to reach any category.
     */
    private String tipoDenominacion;
    /**
     * Together with anioFinal this bounds an inclusive year range; text that Integer.parseInt
     * cannot read makes the map building throw NumberFormatException.
     */
    private String anioInicial;
    private String anioFinal;
    private String limiteValidacion;
    /**
     * Passed through unparsed as the key of each SimpleEntry, paired with the parsed
     * limiteValidacion amount.
     */
    private String limiteDiferenciado;
    
    @XmlAttribute(name = "id", required = true)
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
    
    @XmlAttribute(name = "tipoDenominacion", required = true)
    public String getTipoDenominacion() {
        return tipoDenominacion;
    }

    public void setTipoDenominacion(String tipoDenominacion) {
        this.tipoDenominacion = tipoDenominacion;
    }
    
    @XmlAttribute(name = "anioInicial", required = true)
    public String getAnioInicial() {
        return anioInicial;
    }
    
    public void setAnioInicial(String anioInicial) {
        this.anioInicial = anioInicial;
    }
    
    @XmlAttribute(name = "anioFinal", required = true)
    public String getAnioFinal() {
        return anioFinal;
    }

    public void setAnioFinal(String anioFinal) {
        this.anioFinal = anioFinal;
    }
    
    @XmlAttribute(name = "limiteValidacion", required = true)
    public String getLimiteValidacion() {
        return limiteValidacion;
    }
    
    public void setLimiteValidacion(String limiteValidacion) {
        this.limiteValidacion = limiteValidacion;
    }
    
    @XmlAttribute(name = "limiteDiferenciado", required = true)
    public String getLimiteDiferenciado() {
        return limiteDiferenciado;
    }
    
    public void setLimiteDiferenciado(String limiteDiferenciado) {
        this.limiteDiferenciado = limiteDiferenciado;
    }

}
