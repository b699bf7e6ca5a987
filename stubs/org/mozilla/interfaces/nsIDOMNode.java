// Stand-in for the Mozilla engine and JavaXPCOM (see README): only the members this project calls.
package org.mozilla.interfaces;

public interface nsIDOMNode extends nsISupports {
	String getNodeName();

	String getNodeValue();

	nsIDOMNode getParentNode();

	nsIDOMNode getPreviousSibling();

	nsIDOMNamedNodeMap getAttributes();
}
