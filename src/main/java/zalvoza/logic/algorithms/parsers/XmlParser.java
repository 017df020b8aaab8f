package zalvoza.logic.algorithms.parsers;

import zalvoza.exception.ParseException;

import java.io.IOException;
import java.io.Reader;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Leitor de um documento XML, percorrido a partir de um elemento corrente (a raiz, no início).
 *
 */
public final class XmlParser {

    /** Valor verdadeiro de um atributo booleano. */
    private static final String TRUE_VALUE = "verdadeiro";

    /** Valor falso de um atributo booleano. */
    private static final String FALSE_VALUE = "falso";

    /** Elemento corrente. */
    private Element currentElement;

    /** Atributos já lidos de cada elemento, verificados por {@link #checkAttributes()}. */
    private final Map<Element, Set<String>> readAttributes = new IdentityHashMap<Element, Set<String>>();

    /**
     * Lê o documento XML.
     *
     * @param reader leitor do documento.
     * @throws ParseException caso o documento não seja um XML bem formado.
     */
    public XmlParser(final Reader reader) throws ParseException {
        try {
            // A new factory with default settings is made for each parser. The root element
            // becomes the current element.
            this.currentElement = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(reader)).getDocumentElement();
        } catch (ParserConfigurationException | SAXException | IOException exception) {
            // All three failures surface as ParseException, with the original exception kept as
            // the cause.
            throw new ParseException(exception, "Erro ao ler o documento XML: {0}",
                    exception.getMessage());
        }
    }

    /**
     * @return o nome do elemento corrente.
     */
    public String getElementName() {
        return currentElement.getTagName();
    }

    /**
     * Vai para o primeiro elemento filho com o nome.
     *
     * @param name nome do elemento filho.
     * @return true se ele existe; senão o elemento corrente não muda.
     */
    public boolean goToFirstChild(final String name) {
        return goTo(currentElement.getFirstChild(), name);
    }

    /**
     * Vai para o primeiro elemento filho.
     *
     * @return true se ele existe; senão o elemento corrente não muda.
     */
    public boolean goToFirstChild() {
        return goTo(currentElement.getFirstChild(), null);
    }

    /**
     * Vai para o próximo elemento irmão com o nome.
     *
     * @param name nome do elemento irmão.
     * @return true se ele existe; senão o elemento corrente não muda.
     */
    public boolean goToNextSibling(final String name) {
        return goTo(currentElement.getNextSibling(), name);
    }

    /**
     * Vai para o próximo elemento irmão.
     *
     * @return true se ele existe; senão o elemento corrente não muda.
     */
    public boolean goToNextSibling() {
        // After the last sibling the parser stays on it; call goToParent to go back up.
        return goTo(currentElement.getNextSibling(), null);
    }

    /**
     * Vai para o elemento pai.
     */
    public void goToParent() {
        // Only valid below the root: the root's parent is the Document node, which this cast
        // cannot turn into an Element.
        currentElement = (Element) currentElement.getParentNode();
    }

    /**
     * Vai para o primeiro elemento, a partir de node e seus irmãos seguintes, com o nome (qualquer
     * nome se name for null).
     */
    private boolean goTo(final Node node, final String name) {
        // Text, comment and other non-element nodes are skipped.
        for (Node next = node; next != null; next = next.getNextSibling()) {
            if (next instanceof Element
                    && (name == null || name.equals(((Element) next).getTagName()))) {
                currentElement = (Element) next;
                return true;
            }
        }
        return false;
    }

    /**
     * Lê um atributo obrigatório do elemento corrente e o marca como lido.
     *
     * @param name nome do atributo.
     * @return o valor do atributo.
     * @throws ParseException caso o atributo não exista.
     */
    public String extractAttributeValue(final String name) throws ParseException {
        // Marked before the check, so a missing required attribute is still recorded as read.
        markRead(name);
        return getAttributeValue(name);
    }

    /**
     * Lê um atributo opcional do elemento corrente e o marca como lido.
     *
     * @param name nome do atributo.
     * @param defaultValue valor retornado caso o atributo não exista.
     * @return o valor do atributo ou defaultValue.
     */
    public String extractAttributeValue(final String name, final String defaultValue) {
        markRead(name);
        // hasAttribute separates a missing attribute from one that is present but blank.
        return currentElement.hasAttribute(name) ? currentElement.getAttribute(name) : defaultValue;
    }

    /**
     * Lê um atributo opcional inteiro do elemento corrente e o marca como lido.
     *
     * @throws ParseException caso o valor não seja um número inteiro.
     */
    public Integer extractAttributeValueAsInteger(final String name, final Integer defaultValue)
            throws ParseException {
        return extractNumber(name, defaultValue, Integer::valueOf, "um inteiro");
    }

    /**
     * Lê um atributo opcional real do elemento corrente e o marca como lido.
     *
     * @throws ParseException caso o valor não seja um número real.
     */
    public Double extractAttributeValueAsDouble(final String name, final Double defaultValue)
            throws ParseException {
        return extractNumber(name, defaultValue, Double::valueOf, "um real");
    }

    /** Lê um atributo opcional numérico, convertido por converter, e o marca como lido. */
    private <N> N extractNumber(final String name, final N defaultValue,
            final Function<String, N> converter, final String typeName) throws ParseException {
        // With null as the default, an absent attribute comes back as null, which separates it
        // from a present one.
        String value = extractAttributeValue(name, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            // Surrounding spaces are trimmed first, so " 42 " reads as 42. The error message shows
            // the untrimmed text.
            return converter.apply(value.trim());
        } catch (NumberFormatException exception) {
            // The arguments are {0} element, {1} attribute, {2} type name and {3} raw value.
            throw new ParseException(exception, "O atributo {1} do elemento {0} não é {2}: {3}.",
                    getElementName(), name, typeName, value);
        }
    }

    /**
     * Lê um atributo obrigatório booleano ({@value #TRUE_VALUE} ou {@value #FALSE_VALUE}) do
     * elemento corrente e o marca como lido.
     *
     * @throws ParseException caso o atributo não exista ou não seja booleano.
     */
    public boolean extractAttributeValueAsBoolean(final String name) throws ParseException {
        return toBoolean(name, extractAttributeValue(name));
    }

    /**
     * Lê um atributo opcional booleano ({@value #TRUE_VALUE} ou {@value #FALSE_VALUE}) do
     * elemento corrente e o marca como lido.
     *
     * @throws ParseException caso o valor não seja booleano.
     */
    public boolean extractAttributeValueAsBoolean(final String name, final boolean defaultValue)
            throws ParseException {
        String value = extractAttributeValue(name, null);
        return value == null ? defaultValue : toBoolean(name, value);
    }

    /** Converte o valor do atributo em booleano. */
    private boolean toBoolean(final String name, final String value) throws ParseException {
        // Exact, case-sensitive match with no trimming, unlike numbers, so "Verdadeiro" or "
        // falso" is rejected.
        if (value.equals(TRUE_VALUE)) {
            return true;
        }
        if (value.equals(FALSE_VALUE)) {
            return false;
        }
        throw new ParseException("O atributo {1} do elemento {0} deve ser {2} ou {3}: {4}.",
                getElementName(), name, TRUE_VALUE, FALSE_VALUE, value);
    }

    /**
     * Lê um atributo opcional com uma lista de valores separados por vírgula do elemento corrente
     * e o marca como lido.
     *
     * @return os valores ou defaultValue caso o atributo não exista.
     */
    public String[] extractAttributeValueAsArray(final String name, final String[] defaultValue) {
        String value = extractAttributeValue(name, null);
        // Spaces around commas and at the ends are dropped, so " a , b,c " gives [a, b, c]. "a,,b"
        // keeps an empty middle item, while split drops trailing empty items.
        return value == null ? defaultValue : value.trim().split("\\s*,\\s*");
    }

    /**
     * Lê um atributo obrigatório do elemento corrente, sem marcá-lo como lido.
     *
     * @throws ParseException caso o atributo não exista.
     */
    public String getAttributeValue(final String name) throws ParseException {
        // Unlike extractAttributeValue, this does not mark the attribute, so checkAttributes still
        // rejects it unless it is also extracted.
        if (!currentElement.hasAttribute(name)) {
            throw new ParseException("O atributo {1} do elemento {0} não foi informado.",
                    getElementName(), name);
        }
        return currentElement.getAttribute(name);
    }

    /**
     * @param defaultValue valor retornado caso o elemento não tenha texto.
     * @return o texto do elemento corrente, sem os espaços das pontas, ou defaultValue.
     */
    public String getElementValue(final String defaultValue) {
        // getTextContent joins the text of all descendants, so nested elements contribute.
        // Whitespace-only text gives defaultValue.
        String value = currentElement.getTextContent().trim();
        return value.isEmpty() ? defaultValue : value;
    }

    /**
     * Verifica se todos os atributos do elemento corrente foram lidos.
     *
     * @throws ParseException caso algum atributo não tenha sido lido (um nome errado, por exemplo).
     */
    public void checkAttributes() throws ParseException {
        NamedNodeMap attributes = currentElement.getAttributes();
        // An element with no recorded reads gets an empty set, so any attribute it has is
        // rejected. Only the current element is checked, not its children.
        Set<String> read = readAttributes.getOrDefault(currentElement, new HashSet<String>());
        for (int i = 0; i < attributes.getLength(); i++) {
            String name = attributes.item(i).getNodeName();
            if (!read.contains(name)) {
                throw new ParseException("O atributo {1} do elemento {0} não é válido.",
                        getElementName(), name);
            }
        }
    }

    /**
     * Verifica se o elemento corrente não tem elementos filhos.
     *
     * @throws ParseException caso ele tenha algum elemento filho.
     */
    public void checkChildElements() throws ParseException {
        // Only element children count; text and comments are allowed.
        for (Node node = currentElement.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                throw new ParseException("O elemento {0} não pode ter o elemento filho {1}.",
                        getElementName(), node.getNodeName());
            }
        }
    }

    /** Marca o atributo do elemento corrente como lido. */
    private void markRead(final String name) {
        // Keyed by node identity. Entries build up for every element read and are never removed.
        readAttributes.computeIfAbsent(currentElement, element -> new HashSet<String>()).add(name);
    }
}
