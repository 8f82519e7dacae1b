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
 * Root element exoDis, with one exo child per RdepCatalogoItemExoDis.
 */
@XmlRootElement(name = "exoDis")
public class RdepCatalogoExoDis {

    /**
     * Initialized here so a document without exo elements still yields an empty list, not null.
     */
    @XmlElement(name = "exo")
    private List<RdepCatalogoItemExoDis> items = new ArrayList<RdepCatalogoItemExoDis>();

    private static final JAXBContext CONTEXT;

    static {
        try {
            CONTEXT = JAXBContext.newInstance(RdepCatalogoExoDis.class);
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
    public static RdepCatalogoExoDis load(InputStream is) throws JAXBException {
        // Fresh Unmarshaller per call; only the shared JAXBContext may be used across threads.
        Unmarshaller u = CONTEXT.createUnmarshaller();
        RdepCatalogoExoDis catalogo = (RdepCatalogoExoDis) u.unmarshal(is);
        return catalogo;
    }

    public List<RdepCatalogoItemExoDis> getItems() {
        return this.items;
    }

}
