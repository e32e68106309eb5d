package com.jaltevio.mobile.data.local.objects;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HybridElement {

    private Element element;
    private Elements elements;
    private final String type;

    /**
     * Returns the stand in element object. Since this object is just a stand in element for
     * Element and elements this returns the actual object as a generic object type.
     * @return The stand in element.
     */
    public Object getElement() {
        return this.element != null ? this.element : this.elements;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Creates a stand in element object, this is a single and plural element object that can
     * represent one or more stand in elements.
     * @param htmlElement The html elements to stand in for.
     * @param type The type of element being stood in for.
     */
    public HybridElement(Object htmlElement, String type) {

        // Matching is on the exact class, not instanceof. A subclass such as a jsoup Document
        // therefore sets neither field, and getElement then returns null.
        if (htmlElement.getClass().equals(Element.class)) {
            this.element = (Element) htmlElement;
        } else if ((htmlElement.getClass().equals(Elements.class))) {
            this.elements = (Elements) htmlElement;
        }

        // A null type is stored as "undefined", so getType never returns null.
        if (type != null) {
            this.type = type;
        } else {
            this.type = "undefined";
        }
    }
}
