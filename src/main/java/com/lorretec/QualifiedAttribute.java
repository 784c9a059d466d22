/*
 * Holds one XML attribute as a QName plus a string value and presents it through the XmlEvent and
 * XmlAttribute interfaces. It reports no source position and throws ClassCastException when cast
 * to characters or a start element. NamespaceAttribute extends it for xmlns declarations.
 */
package com.lorretec;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

public class QualifiedAttribute implements XmlEvent, XmlAttribute {

	public QName qName;
	public String value;

	/**
	 * A null prefix becomes the empty default prefix, because QName rejects null; nameUri becomes
	 * the name's namespace.
	 */
	public QualifiedAttribute(String prefix, String nameUri, String localName, String value, String uri) {
		prefix = (prefix == null) ? XMLConstants.DEFAULT_NS_PREFIX : prefix;
		this.qName = new QName(nameUri, localName, prefix);
		this.value = value;
		// built but not stored
		new QName(uri);
	}

	/**
	 * The name's namespace URI is always empty here, and the prefix is passed on as given; QName
	 * refuses a null prefix.
	 */
	public QualifiedAttribute(String prefix, String localName, String value) {
		this.qName = new QName("", localName, prefix);
		this.value = value;
	}

	@Override
	public boolean isStartElement() {
		return false;
	}

	@Override
	public boolean isAttribute() {
		return false;
	}

	@Override
	public boolean isNamespace() {
		return false;
	}

	@Override
	public XmlAttribute asAttribute() {
		return this;
	}

	@Override
	public boolean isEndElement() {
		return false;
	}

	@Override
	public XmlCharacters asCharacters() {
		throw new ClassCastException("cannnot cast AttributeBase to Characters");
	}

	@Override
	public XmlStartElement asStartElement() {
		throw new ClassCastException("cannnot cast AttributeBase to StartElement");
	}

	@Override
	public QName getName() {
		return qName;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public int getColumnNumber() {
		// Attributes built here carry no source position, so both line and column report -1.
		return -1;
	}

	@Override
	public int getLineNumber() {
		return -1;
	}

	@Override
	public String toString() {
		// With no prefix this prints name='value'; with a prefix the namespace URI leads in
		// brackets, for example ['ns']:p:a='v'.
		return (qName.getPrefix() == null || qName.getPrefix().equals("")) ?
				new StringBuffer().append(qName.getLocalPart()).append("='").append(
						value).append("'").toString()
				:
				new StringBuilder("['").append(qName.getNamespaceURI()).append("']:").append(qName.getPrefix())
						.append(":").append(qName.getLocalPart()).append("='").append(value).append("'").toString();
	}

}
