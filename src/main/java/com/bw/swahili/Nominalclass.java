package com.bw.swahili;

public enum Nominalclass {

	MWAsn("m", "yu"),
	MWApl("wa", "wa"),
	KIVIpl("vi", "vi"),
	Nsn("", "i"),
	Npl("", "zi"),
	JIMApl("ma", "ya"),
	MMIpl("mi", "i"),
	Upl("", "zi"),
	PA("pa", "pa");

	private final String adPrefix;		// prefix of adjectives, as in "vingapi"
	private final String locPrefix;		// subject prefix of the locative, as in "iko wapi"

	Nominalclass(String adPrefix, String locPrefix) {

		this.adPrefix = adPrefix;
		this.locPrefix = locPrefix;
	}

	// puts the prefix of the class before the question word:
	// "ngapi" takes the adjective prefix, "ko wapi" the subject prefix
	public String addAdPrefix(String qword) {

		return (qword.startsWith("ko") ? locPrefix : adPrefix) + qword;
	}
}
