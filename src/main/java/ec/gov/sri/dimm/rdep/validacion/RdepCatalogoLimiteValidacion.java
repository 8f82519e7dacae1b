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
 * Root element limiteValidacion; each limite child becomes one RdepCatalogoItemLimiteValidacion.
 */
@XmlRootElement(name = "limiteValidacion")
public class RdepCatalogoLimiteValidacion {
    
    /**
     * Starts empty, so a document without limite elements gives an empty list rather than null.
     */
    @XmlElement(name = "limite")
    private List<RdepCatalogoItemLimiteValidacion> items = new ArrayList<RdepCatalogoItemLimiteValidacion>();
    
    private static final JAXBContext CONTEXT;
    
    static {
        try {
            CONTEXT = JAXBContext.newInstance(RdepCatalogoLimiteValidacion.class);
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
    public static RdepCatalogoLimiteValidacion load(InputStream is) throws JAXBException {
        Unmarshaller u = CONTEXT.createUnmarshaller();
        RdepCatalogoLimiteValidacion catalogo = (RdepCatalogoLimiteValidacion) u
                .unmarshal(is);
        return catalogo;
    }
    
    /**
     * Returns the live field, so changes made by a caller alter the loaded catalog.
     */
    public List<RdepCatalogoItemLimiteValidacion> getItems() {
        return this.items;
    }
    
}
