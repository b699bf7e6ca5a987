// Stand-in for the Mozilla engine and JavaXPCOM (see README): only the members this project calls.
package org.mozilla.interfaces;

public interface nsIDOMDocument extends nsIDOMNode {
	nsIDOMNodeList getElementsByTagName(String tagname);
}
