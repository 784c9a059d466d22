/*
 * Represents an xmlns namespace declaration as an attribute whose name prefix is xmlns, whose
 * local part is the declared prefix and whose value is the namespace URI.
 */
package com.lorretec;

import javax.xml.XMLConstants;

public class NamespaceAttribute extends QualifiedAttribute implements XmlEvent {

	public boolean isDefaultNamespace = false;

	public NamespaceAttribute(String localPart, String namespaceUri) {
		super(XMLConstants.XMLNS_ATTRIBUTE, localPart, namespaceUri);
		isDefaultNamespace = false;
	}

	/**
	 * The default declaration uses the empty prefix as its local part, and toString then prints
	 * xmlns='uri' instead of xmlns:prefix='uri'.
	 */
	public NamespaceAttribute(String namespaceUri) {
		super(XMLConstants.XMLNS_ATTRIBUTE, XMLConstants.DEFAULT_NS_PREFIX, namespaceUri);
		isDefaultNamespace = true;
	}


	@Override
	public String toString() {
		return (isDefaultNamespace) ?
				new StringBuilder("xmlns='").append(value).append("'").toString() :
				new StringBuilder("xmlns:").append(qName.getLocalPart()).append("='").append(value).append("'").toString();
	}

}
