// Stand-in for the Mozilla engine and JavaXPCOM (see README): a document as the page showed it when
// it was read, kept as a tree of element nodes with Gecko's names (upper case tags, "#document").
package org.mozilla.xpcom;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.interfaces.nsIDOMDocument;
import org.mozilla.interfaces.nsIDOMEventListener;
import org.mozilla.interfaces.nsIDOMEventTarget;
import org.mozilla.interfaces.nsIDOMHTMLInputElement;
import org.mozilla.interfaces.nsIDOMHTMLSelectElement;
import org.mozilla.interfaces.nsIDOMNSHTMLFrameElement;
import org.mozilla.interfaces.nsIDOMNamedNodeMap;
import org.mozilla.interfaces.nsIDOMNode;
import org.mozilla.interfaces.nsIDOMNodeList;
import org.mozilla.interfaces.nsIDOMWindow;
import org.mozilla.interfaces.nsISupports;

/**
 * Unlike Gecko's live document, nothing here changes after it is read: values, checked states and
 * attributes stay as they were.
 */
public class SnapshotDocument extends Node implements nsIDOMDocument {

	/** The page's HTML, what the web page saver writes. */
	final String html;
	/** The elements in document order. */
	final List<Element> elements = new ArrayList<>();

	/**
	 * data is what the page's script hands over: { html, records }, one record per element in
	 * document order: { nodeName, index of the parent element or -1, { name, value, ... }, current
	 * value or null, checked, the document of a frame element or null }. frame is the path of frame
	 * element indexes from the top document to this one.
	 */
	SnapshotDocument(Object[] data, MozillaBrowser browser, int[] frame) {
		super("#document", null);
		html = (String) data[0];
		for (Object item : (Object[]) data[1]) {
			Object[] record = (Object[]) item;
			int parent = ((Number) record[1]).intValue();
			int[] path = java.util.Arrays.copyOf(frame, frame.length + 1);
			path[frame.length] = elements.size();
			Element element = new Element(record, parent < 0 ? this : elements.get(parent), browser, path);
			elements.add(element);
		}
	}

	/** The element at a path of element indexes: frame elements first, the element's own index last. */
	Element locate(int[] path) {
		SnapshotDocument document = this;
		Element element = null;
		for (int index : path) {
			element = document.elements.get(index);
			document = element.frameDocument;
		}
		return element;
	}

	public nsIDOMNodeList getElementsByTagName(String tagname) {
		List<nsIDOMNode> found = new ArrayList<>();
		for (Element element : elements)
			if (tagname.equals("*") || element.name.equalsIgnoreCase(tagname))
				found.add(element);
		return new NodeList(found);
	}

	static class Element extends Node implements nsIDOMHTMLInputElement, nsIDOMHTMLSelectElement,
			nsIDOMNSHTMLFrameElement {
		private final List<nsIDOMNode> attributes = new ArrayList<>();
		private final String value;
		private final boolean checked;
		final SnapshotDocument frameDocument;
		private final MozillaBrowser browser;
		private final int[] path;

		Element(Object[] record, Node parent, MozillaBrowser browser, int[] path) {
			super((String) record[0], parent);
			Object[] pairs = (Object[]) record[2];
			for (int i = 0; i < pairs.length; i += 2)
				attributes.add(new Attribute((String) pairs[i], (String) pairs[i + 1]));
			value = (String) record[3];
			checked = Boolean.TRUE.equals(record[4]);
			frameDocument = record[5] == null ? null : new SnapshotDocument((Object[]) record[5], browser, path);
			this.browser = browser;
			this.path = path;
		}

		public nsIDOMNamedNodeMap getAttributes() {
			return new NodeList(attributes);
		}

		public String getAttribute(String name) {
			nsIDOMNode attribute = new NodeList(attributes).getNamedItem(name);
			return attribute == null ? null : attribute.getNodeValue();
		}

		public String getValue() {
			return value;
		}

		public boolean getChecked() {
			return checked;
		}

		public nsIDOMWindow getContentWindow() {
			return browser.window(path);
		}
	}

	static class Attribute extends Node {
		private final String value;

		Attribute(String name, String value) {
			super(name, null);
			this.value = value;
		}

		public String getNodeValue() {
			return value;
		}
	}

	static class NodeList implements nsIDOMNodeList, nsIDOMNamedNodeMap {
		private final List<nsIDOMNode> nodes;

		NodeList(List<nsIDOMNode> nodes) {
			this.nodes = nodes;
		}

		public long getLength() {
			return nodes.size();
		}

		public nsIDOMNode item(long index) {
			return index < nodes.size() ? nodes.get((int) index) : null;
		}

		/**
		 * Names match case-sensitively here, while Gecko lowercases the name asked for in an HTML
		 * document.
		 */
		public nsIDOMNode getNamedItem(String name) {
			for (nsIDOMNode node : nodes)
				if (node.getNodeName().equals(name))
					return node;
			return null;
		}

		public nsISupports queryInterface(String iid) {
			return Mozilla.query(this, iid);
		}
	}
}

class Node implements nsIDOMNode, nsIDOMEventTarget {
	final String name;
	final Node parent;
	Node previousSibling;
	Node lastChild;

	Node(String name, Node parent) {
		this.name = name;
		this.parent = parent;
		if (parent != null) {
			// Only elements are linked, so the text and comment nodes that Gecko returns as
			// siblings are skipped.
			previousSibling = parent.lastChild;
			parent.lastChild = this;
		}
	}

	public String getNodeName() {
		return name;
	}

	public String getNodeValue() {
		return null;
	}

	public nsIDOMNode getParentNode() {
		return parent;
	}

	public nsIDOMNode getPreviousSibling() {
		return previousSibling;
	}

	public nsIDOMNamedNodeMap getAttributes() {
		return null;
	}

	public void addEventListener(String type, nsIDOMEventListener listener, boolean useCapture) {
		throw new UnsupportedOperationException("the stand-in takes listeners on windows only");
	}

	public void removeEventListener(String type, nsIDOMEventListener listener, boolean useCapture) {
		throw new UnsupportedOperationException("the stand-in takes listeners on windows only");
	}

	public nsISupports queryInterface(String iid) {
		return Mozilla.query(this, iid);
	}
}
