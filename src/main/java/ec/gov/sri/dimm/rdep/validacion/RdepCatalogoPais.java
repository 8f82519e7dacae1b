package ec.gov.sri.dimm.rdep.validacion;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root element pais; each tipo child becomes one RdepCatalogoItemPais.
 */
@XmlRootElement(name = "pais")
public class RdepCatalogoPais {

    /**
     * Starts empty, so getItems never returns null, even when the document has no tipo elements.
     */
    @XmlElement(name = "tipo")
    private List<RdepCatalogoItemPais> items = new ArrayList<RdepCatalogoItemPais>();

    /**
     * A JAXBContext failure is rethrown as an Error, which makes the class unusable from its first
     * use.
     */
    private static final JAXBContext CONTEXT;

    static {
        try {
            CONTEXT = JAXBContext.newInstance(RdepCatalogoPais.class);
        } catch (JAXBException e) {
            throw new Error(e);
        }
    }

    /**
     * Carga el catalogo a partir del archivo xml.
     * 
     * @param is
     *            InputStream correspondiente al xml.
     * @return La instancia de cátalogo con todos los valores cargados a partir
     *         del xml.
     * @throws JAXBException
     */
    public static RdepCatalogoPais load(InputStream is) throws JAXBException {
        Unmarshaller u = CONTEXT.createUnmarshaller();
        RdepCatalogoPais catalogo = (RdepCatalogoPais) u.unmarshal(is);
        return catalogo;
    }

    public List<RdepCatalogoItemPais> getItems() {
        return this.items;
    }

}
