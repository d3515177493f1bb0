/*
 * Parses a byte array as namespace-aware XML into a DOM and wraps its root element as an
 * XmlElement.
 */
package unnamed

import java.io.ByteArrayInputStream

import javax.xml.parsers.DocumentBuilderFactory

import org.xml.sax.InputSource

internal fun ByteArray.parseXml(): XmlElement {
    val factory = DocumentBuilderFactory.newInstance()
    factory.isNamespaceAware = true
    // Keep external entities from being resolved where the parser supports these features
    runCatching { factory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
    // runCatching discards the exception a parser throws for an unknown feature, so parsing
    // continues without that setting.
    runCatching { factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
    val builder = factory.newDocumentBuilder()
    // Malformed input makes parse throw, and nothing here catches it.
    val document = builder.parse(InputSource(ByteArrayInputStream(this)))
    return DomXmlElement(document.documentElement)
}
