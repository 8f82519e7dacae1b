/*
 * Loads four catalogs from classpath XML resources on first use and keeps each one in a static
 * list shared by all instances. Per-request views are then derived from those lists: LimiteRenta
 * rows for a year, a country map and code list, validation limits grouped by expense category for
 * a year, and disability exemption rows for a year. Each derived method first triggers the loader
 * if its list is still null, then reads the static field directly.
 */
package ec.gov.sri.dimm.rdep.validacion;

import ec.gov.sri.anexo.rdep.analisis.semantico.v01.Constantes;
import ec.gov.sri.anexo.rdep.recepcion.ejb.entity.ExoneracionDiscapacitados;
import ec.gov.sri.anexo.rdep.recepcion.ejb.entity.LimiteRenta;
import ec.gov.sri.dimm.rdep.validacion.utils.ResourceUtils;
import ec.gov.sri.dimm.rdep.validacion.utils.TiposGasto;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

public class RdepCatalogosManager {
    private static List<RdepCatalogoItemDatoIR> listaDatoIR;
    private static List<RdepCatalogoItemPais> listaPaises;
    private static List<RdepCatalogoItemLimiteValidacion> listaLimites;
    private static List<RdepCatalogoItemExoDis> listaExoDis;

    /**
     * Per instance, unlike the catalogs, and written only inside
     * obtenerLimitesValidacionMapaPorAnio.
     */
    private double maxExoDis;
    
    public List<RdepCatalogoItemDatoIR> obtenerDatosIRXML(){
        if(listaDatoIR == null) {
            // Assigned before reading, so a JAXBException or IOException, which is only printed,
            // still leaves a non-null empty list. The null check then stops later calls from
            // retrying the load.
            listaDatoIR = new ArrayList<RdepCatalogoItemDatoIR>();
            try (InputStream is = ResourceUtils.loadStream("catalogos/datosIR.xml")) {
                RdepCatalogoDatosIR catalogo = RdepCatalogoDatosIR.load(is);
                // Callers receive the cached list itself rather than a copy, so any change they
                // make is seen by every later call on any instance.
                listaDatoIR = catalogo.getItems();
            } catch (JAXBException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return listaDatoIR;
    }
    
    /**
     * Scans the whole catalog on each call and builds fresh LimiteRenta objects, in catalog order,
     * for rows whose anio equals the argument; a year with no rows yields an empty list.
     */
    public List<LimiteRenta> obtenerDatosIRPorAnio(int anio){
        List<LimiteRenta> limites = new ArrayList<LimiteRenta>();
        if(listaDatoIR == null) {
            this.obtenerDatosIRXML();
        }
        for(RdepCatalogoItemDatoIR dato: listaDatoIR) {
            if(dato.getAnio() == anio) {
                LimiteRenta l = new LimiteRenta(); 
                l.setFraccionBasica(dato.getFraccBasica());
                l.setFraccionHasta(dato.getExcesoHasta());
                l.setImpuesto(dato.getImpFraccBasica());
                l.setPorcentaje(dato.getPorImpFraccExe());
                limites.add(l);
            }
        }
        return limites;
    }
    
    public List<RdepCatalogoItemPais> obtenerPaises() {
        if (listaPaises == null) {
            listaPaises = new ArrayList<RdepCatalogoItemPais>();
            try (InputStream is = ResourceUtils.loadStream("catalogos/paises.xml")) {
                RdepCatalogoPais catalogo = RdepCatalogoPais.load(is);
                listaPaises = catalogo.getItems();
            } catch (JAXBException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return listaPaises;
    }
    
    /**
     * Builds a new HashMap on each call, keyed by getCodigo. When two countries share a code, the
     * later one in catalog order replaces the earlier.
     */
    public Map<String, RdepCatalogoItemPais> obtenerPaisesMapa() {
        Map<String, RdepCatalogoItemPais> mapaPaises = new HashMap<String, RdepCatalogoItemPais>();
        if(listaPaises == null) {
            this.obtenerPaises();
        }
        for(RdepCatalogoItemPais itemPais: listaPaises) {
            mapaPaises.put(itemPais.getCodigo(), itemPais);
        }
        return mapaPaises;
    }
    
    /**
     * Codes come out in catalog order, and duplicates are kept because this is a list, not a set.
     */
    public List<String> obtenerPaisesCodigos() {
        List<String> listaCodigosPaises = new ArrayList<String>();
        if(listaPaises == null) {
            this.obtenerPaises();
        }
        for(RdepCatalogoItemPais pais: listaPaises) {
            listaCodigosPaises.add(pais.getCodigo());
        }
        return listaCodigosPaises;
    }
    
    public List<RdepCatalogoItemLimiteValidacion> obtenerLimitesValidacion() {
        if (listaLimites == null) {
            listaLimites = new ArrayList<RdepCatalogoItemLimiteValidacion>();
            try (InputStream is = ResourceUtils.loadStream("catalogos/limiteValidacion.xml")) {
                RdepCatalogoLimiteValidacion catalogo = RdepCatalogoLimiteValidacion.load(is);
                listaLimites = catalogo.getItems();
            } catch (JAXBException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return listaLimites;
    }
    
    /**
     * Returns, for each category key, the (limiteDiferenciado, limiteValidacion) pairs of rows
     * whose year range covers anio, in catalog order.
     */
    public Map<String, List<SimpleEntry<String, BigDecimal>>> obtenerLimitesValidacionMapaPorAnio(int anio){
        Map<String, List<SimpleEntry<String, BigDecimal>>> mapaLimites = new HashMap<String, List<SimpleEntry<String, BigDecimal>>>();
        
        // Must run before the loop, because every branch below calls get(...).add without checking
        // for a missing key. Each category is therefore present in the result even when no row
        // matches.
        this.inicializarMapaLimitesSinValores(mapaLimites);
        
        if(listaLimites == null) {
            this.obtenerLimitesValidacion();
        }
        int anioDesde;
        int anioHasta;
        for(RdepCatalogoItemLimiteValidacion limite: listaLimites) {
            // Both years are parsed for every row before the range test, so one malformed year
            // anywhere in the catalog throws, whatever year is asked. Example: anioInicial 2013
            // and anioFinal 2016 include anio 2015 because 2013 <= 2015 <= 2016.
            anioDesde = Integer.parseInt(limite.getAnioInicial());
            anioHasta = Integer.parseInt(limite.getAnioFinal());
            // This if has no braces; the whole else-if chain below is its body. Rows outside the
            // range, or whose tipoDenominacion matches none of the listed ids, are skipped.
            if(anioDesde <= anio && anio <= anioHasta)
                if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.EDUCACION.getId()))) {
                    // new BigDecimal throws NumberFormatException when limiteValidacion is not
                    // decimal text; the limiteDiferenciado text is stored unchanged.
                    mapaLimites.get(Constantes.GP_EDUCACION)
                               .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                                                        new BigDecimal(limite.getLimiteValidacion())));
                
                }else if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.SALUD.getId()))) {
                    mapaLimites.get(Constantes.GP_SALUD)
                               .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                                                        new BigDecimal(limite.getLimiteValidacion())));
                }else if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.ALIMENTACION.getId()))) {
                    mapaLimites.get(Constantes.GP_ALIMENTACION)
                               .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                                                        new BigDecimal(limite.getLimiteValidacion())));
                }else if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.VIVIENDA.getId()))) {
                    mapaLimites.get(Constantes.GP_VIVIENDA)
                               .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                                                        new BigDecimal(limite.getLimiteValidacion())));
                }else if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.VESTIMENTA.getId()))) {
                    mapaLimites.get(Constantes.GP_VESTIMENTA)
                               .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                                                        new BigDecimal(limite.getLimiteValidacion())));
                }else if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.TOTAL_GP.getId()))) {
                    mapaLimites.get(Constantes.GP_TOTAL_GP)
                               .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                                                        new BigDecimal(limite.getLimiteValidacion())));
                }else if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.TERCERA_EDAD.getId()))) {
                    mapaLimites.get(Constantes.GP_TERCERA_EDAD)
                               .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                                                        new BigDecimal(limite.getLimiteValidacion())));
                }else if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.DISCAPACIDAD.getId()))) {
                    mapaLimites.get(Constantes.GP_DISCAPACIDAD)
                                .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                        new BigDecimal(limite.getLimiteValidacion())));
                    // Stricter than the range test: both ends must be 2014 or later. A row
                    // spanning 2012 to 2016 asked with anio 2015 is added to the map but leaves
                    // maxExoDis unchanged.
                    if(anioDesde >= 2014 && anioHasta >= 2014) {
                        // Parsed as a double, separately from the BigDecimal above. Each
                        // qualifying row overwrites the value, so the last one in catalog order is
                        // kept.
                        maxExoDis = Double.parseDouble(limite.getLimiteValidacion());
                    }
                }else if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.ARTE_CULTURA.getId()))) {
                    mapaLimites.get(Constantes.GP_ARTE_CULTURA)
                                .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                        new BigDecimal(limite.getLimiteValidacion())));
                }else if(limite.getTipoDenominacion().equals(String.valueOf(TiposGasto.EDUCACION_ARTE_Y_CULTURA.getId()))) {
                    mapaLimites.get(Constantes.GP_EDUCACION_ARTE_Y_CULTURA)
                                .add(new SimpleEntry<String, BigDecimal>(limite.getLimiteDiferenciado(), 
                                        new BigDecimal(limite.getLimiteValidacion())));
                }
        }
        return mapaLimites;
    }
    
    private void inicializarMapaLimitesSinValores(Map<String, List<SimpleEntry<String, BigDecimal>>> mapaLimites) {
        mapaLimites.put(Constantes.GP_EDUCACION, new ArrayList<SimpleEntry<String, BigDecimal>>());
        mapaLimites.put(Constantes.GP_ALIMENTACION, new ArrayList<SimpleEntry<String,BigDecimal>>());
        mapaLimites.put(Constantes.GP_VESTIMENTA, new ArrayList<SimpleEntry<String,BigDecimal>>());
        mapaLimites.put(Constantes.GP_SALUD, new ArrayList<SimpleEntry<String,BigDecimal>>());
        mapaLimites.put(Constantes.GP_VIVIENDA, new ArrayList<SimpleEntry<String,BigDecimal>>());
        mapaLimites.put(Constantes.GP_TOTAL_GP, new ArrayList<SimpleEntry<String,BigDecimal>>());
        mapaLimites.put(Constantes.GP_TERCERA_EDAD, new ArrayList<SimpleEntry<String,BigDecimal>>());
        mapaLimites.put(Constantes.GP_DISCAPACIDAD, new ArrayList<SimpleEntry<String,BigDecimal>>());
        mapaLimites.put(Constantes.GP_ARTE_CULTURA, new ArrayList<SimpleEntry<String,BigDecimal>>());
        mapaLimites.put(Constantes.GP_EDUCACION_ARTE_Y_CULTURA, new ArrayList<SimpleEntry<String,BigDecimal>>());
    }
    
    /**
     * Lazily loads the exemption catalog and returns new ExoneracionDiscapacitados objects for
     * rows of the requested year. valorInicial, valorFinal and porcentaje are converted with
     * Double.parseDouble, which throws on malformed or null text.
     */
    public List<ExoneracionDiscapacitados> obtenerExoDiscapacitados(int anio){
        List<ExoneracionDiscapacitados> exoneraciones = new ArrayList<ExoneracionDiscapacitados>();
        if(listaExoDis == null) {
            this.obtenerExoDisXML(anio);
        }
        for(RdepCatalogoItemExoDis dato: listaExoDis) {
            // The Integer from valueOf is unboxed for == against the int anio, so the test
            // compares numbers, not references.
            if(Integer.valueOf(dato.getAnio()) == anio) {
                ExoneracionDiscapacitados item = new ExoneracionDiscapacitados();
                item.setCodigo(dato.getId());
                item.setAnio(Integer.valueOf(dato.getAnio()));
                item.setValorInicial(Double.parseDouble(dato.getValorInicial()));
                item.setValorFinal(Double.parseDouble(dato.getValorFinal()));
                item.setPorcentaje(Double.parseDouble(dato.getPorcentaje()));
                exoneraciones.add(item);
            }
        }
        return exoneraciones; 
    }
    
    /**
     * Uses the same load-once pattern as the other loaders; anio plays no part in loading, so the
     * whole catalog is cached once for all years.
     */
    private List<RdepCatalogoItemExoDis> obtenerExoDisXML(int anio) {
        if(listaExoDis == null) {
            listaExoDis = new ArrayList<RdepCatalogoItemExoDis>();
            try (InputStream is = ResourceUtils.loadStream("catalogos/exoneracionDiscapacitados.xml")) {
                RdepCatalogoExoDis catalogo = RdepCatalogoExoDis.load(is);
                listaExoDis = catalogo.getItems();
            } catch (JAXBException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return listaExoDis;
    }
    
    /**
     * Devuelve el monto máximo de exoneración por discapacidad tomado de los
     * límites de validación cargados; el año no se considera.
     */
    public double obtenerMaxExoDis(int anio) {
        // Returns the value last stored on this instance by obtenerLimitesValidacionMapaPorAnio,
        // or 0.0 if that method has not yet met a qualifying disability row here.
        return maxExoDis;
    }
}
