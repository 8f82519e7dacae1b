// Stand-in for the maker's Critica: a message of the parser and its line.
package ec.gov.sri.analisis;

public class Critica {

    private final String mensaje;
    private final int linea;

    public Critica(String mensaje, int linea) {
        this.mensaje = mensaje;
        this.linea = linea;
    }

    public String getMensaje() {
        return mensaje;
    }

    public int getLinea() {
        return linea;
    }
}
