// Stand-in for the maker's annex type; the plug-in only holds a reference to it.
package ec.gov.sri.anexo;

public class Anexo {
}
