/*
 * An XML event that carries character data.
 */
package com.lorretec;

public interface XmlCharacters extends XmlEvent {
}
