/*
 * Wraps a list of DatoIR rows whose getter lazily creates an empty list, so getDatosIR never
 * returns null, even after setDatosIR(null).
 */
package ec.gov.sri.dimm.rdep.validacion;

import java.util.ArrayList;
import java.util.List;

public class DatosImpuestoRenta {
    
    private List<DatoIR> datosIR;

    public List<DatoIR> getDatosIR() {
        if(datosIR == null) {
            datosIR = new ArrayList<DatoIR>(0);
        }
        return this.datosIR;
    }

    public void setDatosIR(List<DatoIR> datosIR) {
        this.datosIR = datosIR;
    }
}
