import org.mozilla.interfaces.nsIDOMElement;
import org.mozilla.interfaces.nsIDOMNamedNodeMap;
import org.mozilla.interfaces.nsIDOMNode;
import org.mozilla.interfaces.nsIDOMNodeList;
import org.mozilla.interfaces.nsIWebBrowser;

public class extractor {

	/*It stores the interface shown in the browser with its DOM objects, their attributes and the form inputs*/
	public static void fullDomdescription()
	{
		nsIWebBrowser webBrowser = (nsIWebBrowser) gui.browser.getWebBrowser();

		// Every element of the document, in document order.
		nsIDOMNodeList nodes = webBrowser.getContentDOMWindow().getDocument().getElementsByTagName("*");

		// The interface is stored before its objects, and each object is stored before its
		// attributes and inputs.
		controller.ins_interface();

		for (int i = 0; i < nodes.getLength(); i++) {

			nsIDOMNode node = nodes.item(i);

			nsIDOMElement element = (nsIDOMElement) node.queryInterface("{a6cf9078-15b3-11d2-932e-00805f8add32}");

			// One row per element with three path forms and the active flag. For example
			// /html[1]/body[1]/div[1]/button[1], /html/body/div/button and
			// /html/body/div[@id='menu']/button.
			controller.ins_object(controller.xpath(node), node.getNodeName(), controller.rXpath(node), controller.rXpathId(node), active(element));

			// The attributes follow their object: the DB layer ties them to the last object stored.
			nsIDOMNamedNodeMap attributes = node.getAttributes();

			for (int j = 0; j < attributes.getLength(); j++) {
				controller.ins_attribute(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
			}

			// Node names of HTML elements are upper case, and only inputs and selects inside a
			// form are stored.
			if (node.getNodeName().equals("INPUT") && controller.is_in_form(node)) {
				controller.ins_input(node);
			}

			if (node.getNodeName().equals("SELECT") && controller.is_in_form(node)) {
				controller.ins_select(node);
			}
		}
	}

	/**
	 * 1 for the elements the capture listeners record events on: an inline on<type> handler for a
	 * listened type, or an A element; 0 otherwise.
	 */
	private static int active(nsIDOMElement element) {

		// A link counts as active whatever its attributes.
		if (element.getNodeName().equals("A")) return 1;

		for (int i = 0; i < controller.events.length-2; i++) {
			if (element.getAttribute("on" + controller.events[i]) != null) return 1;
		}

		return 0;
	}
}
