/*
 * An XML stream event that reports its own kind, converts to a narrower view and gives its
 * position in the source.
 */
package com.lorretec;

/**
 * One event of an XML stream.
 */
public interface XmlEvent {
	boolean isStartElement();

	boolean isAttribute();

	boolean isNamespace();

	boolean isEndElement();

	XmlAttribute asAttribute();

	XmlCharacters asCharacters();

	XmlStartElement asStartElement();

	int getColumnNumber();

	int getLineNumber();
}
