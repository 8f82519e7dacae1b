/*
 * JAXB bean for one catalog entry. Each annotated getter binds a required XML attribute of the
 * same name, and JAXB fills the field through the matching setter when it unmarshals.
 */
package ec.gov.sri.dimm.rdep.validacion;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * One exo element. Except id, the values are kept as text and parsed by RdepCatalogosManager.
 */
public class RdepCatalogoItemExoDis {
    /**
     * This is the only numeric field, so JAXB converts the attribute text to an int itself; the
     * other four keep the text exactly as written in the XML.
     */
    private int id;
    private String anio;
    private String valorInicial;
    private String valorFinal;
    private String porcentaje;

    /**
     * JAXB reads the annotations from the getters here, so each annotated getter needs its public
     * setter for the value to be set.
     */
    @XmlAttribute(name = "id", required = true)
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @XmlAttribute(name = "anio", required = true)
    public String getAnio() {
        return anio;
    }

    public void setAnio(String anio) {
        this.anio = anio;
    }

    @XmlAttribute(name = "valorInicial", required = true)
    public String getValorInicial() {
        return valorInicial;
    }

    public void setValorInicial(String valorInicial) {
        this.valorInicial = valorInicial;
    }

    @XmlAttribute(name = "valorFinal", required = true)
    public String getValorFinal() {
        return valorFinal;
    }

    public void setValorFinal(String valorFinal) {
        this.valorFinal = valorFinal;
    }

    @XmlAttribute(name = "porcentaje", required = true)
    public String getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(String porcentaje) {
        this.porcentaje = porcentaje;
    }

}
