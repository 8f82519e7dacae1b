package ec.gov.sri.dimm.rdep.validacion.utils;

/**
 * Maps each schema version number to the file name of its XSD. Ids run 1 to 7 in declaration
 * order. No lookup by id is provided here, so callers iterate values() themselves.
 */
public enum SchemaVersion {
	VERSION_01(1, "rdepv1.xsd"),
	VERSION_02(2, "rdepv2.xsd"),
	VERSION_03(3, "rdepv3.xsd"),
	VERSION_04(4, "rdepv4.xsd"),
	VERSION_05(5, "rdepv5.xsd"),
	VERSION_06(6, "rdepv6.xsd"),
	VERSION_07(7,"rdepv7.xsd");

	private int id;
	private String fileName;

	private SchemaVersion(int id, String fileName) {
		this.id = id;
		this.fileName = fileName;
	}

	public int getId() {
		return id;
	}

	public String getFileName() {
		return fileName;
	}
}
