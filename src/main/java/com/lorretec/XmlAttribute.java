package com.lorretec;

public interface XmlAttribute extends XmlEvent {
	QualifiedName getName();

	String getValue();
}
