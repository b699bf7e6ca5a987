// Stand-in for the Mozilla engine and JavaXPCOM (see README): only the members this project calls.
package org.mozilla.interfaces;

public interface nsIDOMNamedNodeMap extends nsISupports {
	nsIDOMNode getNamedItem(String name);

	long getLength();

	nsIDOMNode item(long index);
}
