/*
 * Marks the XML event that opens an element.
 */
package com.lorretec;

public interface XmlStartElement extends XmlEvent {
}
