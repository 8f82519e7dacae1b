/*
 * JAXB bean whose single required codigo attribute is bound through the annotated getter and set
 * through its setter; the code stays text, so a value such as "604" keeps its digits as written.
 */
package ec.gov.sri.dimm.rdep.validacion;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * One tipo element, with its codigo taken from an XML attribute.
 */
public class RdepCatalogoItemPais {
    private String codigo;

    @XmlAttribute(name = "codigo", required = true)
    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

}
