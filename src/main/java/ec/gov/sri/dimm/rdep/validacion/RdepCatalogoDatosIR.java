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
 * Root element datosIR; each datoIR child becomes one RdepCatalogoItemDatoIR.
 */
@XmlRootElement(name = "datosIR")
public class RdepCatalogoDatosIR {

    @XmlElement(name = "datoIR")
    private List<RdepCatalogoItemDatoIR> items;

    /**
     * One JAXBContext per class, shared by all calls. If it cannot be built, the Error makes the
     * class unusable from its first use.
     */
    private static final JAXBContext CONTEXT;

    static {
        try {
            CONTEXT = JAXBContext.newInstance(RdepCatalogoDatosIR.class);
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
    public static RdepCatalogoDatosIR load(InputStream is) throws JAXBException {
        // A new Unmarshaller on every call, since Unmarshaller instances are not thread-safe.
        Unmarshaller u = CONTEXT.createUnmarshaller();
        RdepCatalogoDatosIR catalogo = (RdepCatalogoDatosIR) u
                .unmarshal(is);
        return catalogo;
    }

    /**
     * Creates the list when the document has no datoIR elements, so callers never get null.
     */
    public List<RdepCatalogoItemDatoIR> getItems() {
        if (items == null) {
            items = new ArrayList<RdepCatalogoItemDatoIR>();
        }
        return this.items;
    }

}
