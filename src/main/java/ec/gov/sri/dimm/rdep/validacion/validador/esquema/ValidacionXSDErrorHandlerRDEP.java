/*
 * Collects schema-validation messages from a SAX parse and turns them into Spanish user text, one
 * line per kept message, in a buffer read back through getErrors. warning, error and fatalError
 * all route to agregarMensaje, which chooses a translation by looking for known substrings in the
 * parser message in a fixed order and drops several value-constraint codes. Each translator
 * catches its own failure and falls back to the generic malformed-XML text. Two of the texts keep
 * a %d for the caller to fill with the fiscal year.
 */
package ec.gov.sri.dimm.rdep.validacion.validador.esquema;

import ec.gob.sri.dimm.api.logger.PluginLogger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ValidacionXSDErrorHandlerRDEP extends DefaultHandler {
    private static final String XML_MAL_FORMADO = "El XML está mal formado, favor revise el esquema";

    /**
     * Codes and phrases are matched as plain substrings of the parser's message text, not as exact
     * codes.
     */
    private static final String CVC_COMPLEX_TYPE = "cvc-complex-type";
    private static final String CVC_TYPE = "cvc-type";
    private static final String CVC_DATATYPE = "cvc-datatype";
    private static final String CVC_PATTERN_VALID = "cvc-pattern-valid";
    private static final String CVC_ENUMERATION_VALID = "cvc-enumeration-valid";
    private static final String CVC_FRACTIONDIGITS_VALID = "cvc-fractionDigits-valid";
    private static final String CVC_TOTALDIGITS_VALID = "cvc-totalDigits-valid";
    private static final String DEBE_TERMINAR = "must be terminated by the matching end-tag";
    private static final String CVC_LENGTH_VALID = "cvc-length-valid";
    private static final String DUPLICATE_UNIQUE_VALUE = "duplicado";

    private static final String CVC_MAXINCLUSIVE = "cvc-maxInclusive-valid";
    private static final String CVC_MININCLUSIVE = "cvc-minInclusive-valid";
    private static final String CVC_MAXLENGTH = "cvc-maxLength-valid";
    private static final String CVC_MINLENGTH = "cvc-minLength-valid";

    private static final String CVC_FIXED_VALUE = "cvc-elt";

    private static final String TAG_ARTE_CULTURA = "deducArtycult";

    /**
     * Each appended line ends with \n so ValidacionEsquema can split them; the buffer is never
     * cleared, so lines from every parse with this handler accumulate.
     */
    private StringBuffer buffer = new StringBuffer(1500);

    /*
     * (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#warning(org.xml.sax.SAXParseException) La idea de esta implementación
     * para la validación del esquema es interceptar los mensajes que arroja el parseador cuando se valida con respecto
     * al XSD. Como se maneja muchos tipos de errores posibles se tomará en cuenta únicamente los más comunes a nivel
     * general.
     */
    @Override
    public void warning(SAXParseException e) throws SAXException {
        agregarMensaje(e);
    }

    @Override
    public void error(SAXParseException e) throws SAXException {
        agregarMensaje(e);
    }

    @Override
    public void fatalError(SAXParseException e) throws SAXException {
        agregarMensaje(e);
    }

    /**
     * Order matters: a message containing cvc-type is always translated as a bad value even if it
     * names other codes, and only messages with none of the ignored codes reach the duplicate and
     * Arte y Cultura checks.
     */
    private void agregarMensaje(SAXParseException e) {
        if (e.getMessage().contains(CVC_TYPE)) {
            buffer.append(convertirMensaje(e.getMessage()) + "\n");
        } else if (e.getMessage().contains(CVC_COMPLEX_TYPE)) {
            // Only when deducArtycult is expected. As the element found, the parser quotes it alone.
            if (e.getMessage().contains(TAG_ARTE_CULTURA) && !e.getMessage().contains("'" + TAG_ARTE_CULTURA + "'")) {
                // Carries only the line number and a %d that ValidacionEsquema fills with the
                // fiscal year. Nothing is taken from the parser message.
                buffer.append("El deducible Arte y Cultura es obligatorio para el periodo fiscal %d. Línea "
                    + e.getLineNumber() + "\n");
            } else {
                buffer.append(convertirMensajeContenidoInvalido(e.getMessage()) + "\n");
            }
        } else if (!(e.getMessage().contains(CVC_DATATYPE) || e.getMessage().contains(CVC_PATTERN_VALID) ||
            e.getMessage().contains(DEBE_TERMINAR) || e.getMessage().contains(CVC_ENUMERATION_VALID) ||
            e.getMessage().contains(CVC_MAXINCLUSIVE) || e.getMessage().contains(CVC_MININCLUSIVE) ||
            e.getMessage().contains(CVC_MAXLENGTH) || e.getMessage().contains(CVC_MINLENGTH) ||
            e.getMessage().contains(CVC_FRACTIONDIGITS_VALID) || e.getMessage().contains(CVC_LENGTH_VALID) || e
            .getMessage().contains(CVC_TOTALDIGITS_VALID))) {

            if (e.getMessage().contains(DUPLICATE_UNIQUE_VALUE)) {
                buffer.append(convertirMensajeDuplicados(e.getMessage()) + "\n");
            } else if (e.getMessage().contains(CVC_FIXED_VALUE) && e.getMessage().contains(TAG_ARTE_CULTURA)) {
                buffer.append(convertirMensajeArteCultura(e.getMessage()) + "\n");
            } else {
                // Anything not recognised is passed through in the parser's own wording with a
                // note that no translation exists.
                buffer.append("Error: " + e.getMessage() + " (No se disponde de la traducción respectiva al mensaje)"
                    + "\n");
            }
        }
    }

    /**
     * Takes the first and second quoted strings by splitting on apostrophes: "The value 'abc' of
     * element 'x' is not valid" splits so that index 1 is abc and index 3 is x. With fewer than
     * two quoted strings the index fails, the error is logged and the generic text is returned.
     */
    private static String convertirMensaje(String message) {
        try {
            String[] resultado = message.split("'");
            String valor = resultado[1];
            String elemento = resultado[3];
            return "El valor '" + valor + "' del elemento '" + elemento
                + "' no es válido. Favor revisar la ficha técnica.";
        } catch (Exception e) {
            PluginLogger.logError("Error al traducir el mensaje del esquema: " + message, "ec.gov.sri.dimm.rdep.validacion",
                e);
            return XML_MAL_FORMADO;
        }
    }

    /**
     * Returns the first two matches of a space-prefixed quoted token, either a plain word or a
     * word wrapped in one non-word character on each side such as '{bar}'. Each match keeps its
     * leading space, quotes and following character, so "starting with element 'foo'. One of
     * '{bar}' is expected" yields " 'foo'." and " '{bar}' ". A missing second match makes group(0)
     * throw, which is caught without logging.
     */
    private String convertirMensajeContenidoInvalido(String message) {
        try {
            String valor = null;
            String elemento = null;
            Pattern patron = Pattern.compile("\\s+'(\\W\\w+\\W|\\w+)'(\\s+|.)");
            Matcher encaja = patron.matcher(message);
            if (encaja.find()) {
                valor = encaja.group(0);
                encaja.find();
                elemento = encaja.group(0);
            } else {
                return XML_MAL_FORMADO;
            }

            return "Contenido Inválido se encontró " + valor + " cuando se esperaba " + elemento;
        } catch (Exception e) {
            return XML_MAL_FORMADO;
        }
    }

    private static String convertirMensajeDuplicados(String message) {
        try {
            // Keeps the brackets: "valor [12] duplicado" gives "[12]". Without a '[' the index is
            // -1 and substring throws, leading to the generic text.
            int inicio = message.indexOf("[");
            int fin = message.indexOf("]");
            String valor = message.substring(inicio, fin + 1);

            return "El valor '" + valor + "' tiene registros iguales.";
        } catch (Exception e) {
            PluginLogger.logError("Error al traducir el mensaje del esquema: " + message, "ec.gov.sri.dimm.rdep.validacion",
                e);
            return XML_MAL_FORMADO;
        }
    }

    /**
     * Reads the number between the first two apostrophes and formats it with grouping and two
     * decimals, so '1234.5' becomes 1,234.50 with default-locale separators; a non-numeric value
     * throws and yields the generic text.
     */
    private static String convertirMensajeArteCultura(String mensaje) {
        try {
            DecimalFormat formatoDecimal = new DecimalFormat("###,###,###.00");

            int inicio = mensaje.indexOf("'");

            String valorArteCulturaTexto = mensaje.substring(inicio + 1);
            int fin = valorArteCulturaTexto.indexOf("'");
            BigDecimal valorArteCultura = new BigDecimal(valorArteCulturaTexto.substring(0, fin));
            return "El valor del gasto personal de Arte y Cultura para el periodo fiscal %d debe ser 0.00. Valor incorrecto "
                + formatoDecimal.format(valorArteCultura);
        } catch (Exception e) {
            PluginLogger.logError("Error al traducir el mensaje del esquema: " + mensaje,
                "ec.gov.sri.dimm.rdep.validacion", e);
            return XML_MAL_FORMADO;
        }
    }

    /**
     * Returns every line gathered so far, or an empty string when nothing was kept.
     */
    public String getErrors() {
        return buffer.toString();
    }

}
