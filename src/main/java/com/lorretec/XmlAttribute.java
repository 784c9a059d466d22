/*
 * An XML event that carries one attribute's qualified name and its value.
 */
package com.lorretec;

import javax.xml.namespace.QName;

public interface XmlAttribute extends XmlEvent {
	QName getName();

	String getValue();
}
