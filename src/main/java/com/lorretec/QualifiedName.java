package com.lorretec;

/**
 * An XML name: namespace URI, local part and prefix, each kept as given (a null prefix too).
 */
public class QualifiedName {

	public final String namespaceURI;
	public final String localPart;
	public final String prefix;

	public QualifiedName(String namespaceURI, String localPart, String prefix) {
		this.namespaceURI = namespaceURI;
		this.localPart = localPart;
		this.prefix = prefix;
	}

	public QualifiedName(String localPart) {
		this("", localPart, "");
	}

	public String getNamespaceURI() {
		return namespaceURI;
	}

	public String getLocalPart() {
		return localPart;
	}

	public String getPrefix() {
		return prefix;
	}
}
