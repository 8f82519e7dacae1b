/*
 * Single shared holder for an annex object, its source file and a JXPath container, reached
 * through getInstance and filled through setters.
 */
package ec.gov.sri.dimm.rdep.validacion.validador.dto;

import ec.gov.sri.anexo.Anexo;

import java.io.File;

import org.apache.commons.jxpath.Container;

public class DIMMAnexoRdep {
	private Anexo anexo;
	private File file;
	private Container containerXML;
	private static DIMMAnexoRdep instance;

	private DIMMAnexoRdep() {
		super();
	}

	/**
	 * Only the first call creates the instance and stores its file; later calls ignore their
	 * argument, so setFile is the way to change the stored file.
	 */
	public static DIMMAnexoRdep getInstance(File file) {
		if (instance == null) {
			instance = new DIMMAnexoRdep();
			instance.setFile(file);
		}
		return instance;
	}

	public Anexo getAnexo() {
		return anexo;
	}

	public void setAnexo(Anexo anexo) {
		this.anexo = anexo;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public Container getContainerXML() {
		return containerXML;
	}

	public void setContainerXML(Container containerXML) {
		this.containerXML = containerXML;
	}

}
