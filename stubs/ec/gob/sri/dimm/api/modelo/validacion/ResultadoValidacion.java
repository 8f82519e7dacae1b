// Stand-in for the host application's validation result: the messages, and whether it is valid.
package ec.gob.sri.dimm.api.modelo.validacion;

import java.util.ArrayList;
import java.util.List;

public class ResultadoValidacion {

    private final List<MensajeValidacion> mensajes = new ArrayList<MensajeValidacion>();
    private boolean valido;

    public void agregarMensajeValidacion(MensajeValidacion.NivelMensaje nivel, String mensaje) {
        mensajes.add(new MensajeValidacion(nivel, mensaje));
    }

    /**
     * Cierra el resultado: es válido cuando no tiene mensajes de nivel ERROR.
     */
    public ResultadoValidacion completarValidacionVariosMensajes() {
        valido = true;
        for (MensajeValidacion mensaje : mensajes) {
            if (mensaje.getNivel() == MensajeValidacion.NivelMensaje.ERROR) {
                valido = false;
            }
        }
        return this;
    }

    public boolean isValido() {
        return valido;
    }

    public List<MensajeValidacion> getMensajes() {
        return mensajes;
    }
}
