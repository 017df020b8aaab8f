package zalvoza.logic.algorithms.parsers.columns;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.TableColumn;
import zalvoza.logic.algorithms.parsers.XmlParser;

/**
 * Classe abstrata que representa uma fábrica de coluna de tabela.
 *
 */
public abstract class AbstractTableColumnFactory implements
        TableColumnFactory {

    /** Atributo do elemento que armazena o valor padrão da coluna. */
    protected static final String COLUMN_ELEMENT_DEFAULT_VALUE_ATTRIBUTE = "padrao";

    /**
     * Attribute holding the column id. When it is absent, createColumn uses the label as the id.
     */
    private static final String COLUMN_ELEMENT_ID_ATTRIBUTE =
            "id";

    /** Atributo que indica que a coluna é editável ou não. */
    private static final String COLUMN_ELEMENT_IS_EDITABLE_ATTRIBUTE =
            "editavel";

    /** Valor padrão do atributo que indica que a coluna é editável ou não. */
    private static final boolean COLUMN_ELEMENT_IS_EDITABLE_DEFAULT_VALUE =
            true;

    /** Atributo que indica que a coluna é opcional ou não. */
    private static final String COLUMN_ELEMENT_IS_OPTIONAL_ATTRIBUTE =
            "opcional";

    /** Valor padrão do atributo que indica que a coluna é opcional ou não. */
    private static final boolean COLUMN_ELEMENT_IS_OPTIONAL_DEFAULT_VALUE =
            false;

    /**
     * Attribute holding the column label. It is read with no fallback, and the id falls back to
     * it.
     */
    private static final String COLUMN_ELEMENT_LABEL_ATTRIBUTE =
            "rotulo";

    /** Nome do elemento. */
    private String elementName;

    /**
     * Construtor explícito
     *
     * @param elementName do elemento associado à esta fábrica.
     */
    protected AbstractTableColumnFactory(final String elementName) {
        this.elementName = elementName;
    }

    /* (non-Javadoc)
     * @see zalvoza.logic.algorithms.parsers.columns.TableColumnFactory#getElementName()
     */
    public final String getElementName() {
        return elementName;
    }

    /**
     * Cria uma coluna da tabela a partir do elemento definido no XML.
     *
     * @param parser objeto responsável por ler arquivos XML.
     * @param rootPath do algoritmo
     * @param configurator configurador do diálogo do algoritmo.
     * @return coluna da tabela criada.
     *
     * @precondition parser não deve ser null.
     * @precondition configurator não deve ser null.
     * @throws ParseException caso ocorra algum erro.
     */
    public final TableColumn<?> createColumn(final XmlParser parser,
            final String rootPath,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException {
        String elementName = parser.getElementName();

        // The parser must already be on this factory's own element. Any other element name is
        // rejected before any attribute is read.
        if (!elementName.equals(this.elementName)) {
            throw new ParseException("O elemento {0} não é " +
                    "suportado por esta fábrica. Tipo suportado: {1}.",
                    elementName, this.elementName);
        }

        String label = parser.extractAttributeValue(COLUMN_ELEMENT_LABEL_ATTRIBUTE);
        // A missing id defaults to the label. A column declared only with rotulo="x" gets the id
        // "x".
        String id = parser.extractAttributeValue(COLUMN_ELEMENT_ID_ATTRIBUTE, label);
        // Columns are required unless "opcional" is given, and editable unless "editavel" is
        // given.
        boolean isOptional = parser.extractAttributeValueAsBoolean(
                COLUMN_ELEMENT_IS_OPTIONAL_ATTRIBUTE,
                COLUMN_ELEMENT_IS_OPTIONAL_DEFAULT_VALUE);
        boolean isEditable = parser.extractAttributeValueAsBoolean(
                COLUMN_ELEMENT_IS_EDITABLE_ATTRIBUTE,
                COLUMN_ELEMENT_IS_EDITABLE_DEFAULT_VALUE);

        // Subclasses receive the common attributes already extracted, so they read only their
        // type-specific attributes.
        return createColumn(parser, rootPath, label, id, isOptional, isEditable, configurator);
    }

    /**
     * @see zalvoza.logic.algorithms.parsers.columns.TableColumnFactory#setCellValue(zalvoza.logic.algorithms.parsers.XmlParser, java.lang.String, zalvoza.logic.algorithms.parameters.TableColumn, int, java.lang.String)
     */
    public abstract void setCellValue(final XmlParser parser,
            final String rootPath,
            final TableColumn<?> column,
            final int rowIndex,
            final String value) throws ParseException;

    /**
     * Cria uma coluna como base no elemento lido do arquivo XML.
     *
     * @param parser parser responsável por ler o documento XML.
     * @param rootPath do algoritmo
     * @param label da coluna.
     * @param id da coluna.
     * @param isOptional indica se o campo é opcional ou não.
     * @param isEditable indica se o campo é editável ou não.
     * @param configurator configura a caixa de diálogo do algoritmo.
     *
     * @throws ParseException caso ocorra algum erro.
     */
    protected abstract TableColumn<?> createColumn(final XmlParser parser,
            final String rootPath,
            final String label,
            final String id,
            final boolean isOptional,
            final boolean isEditable,
            final SimpleAlgorithmConfigurator configurator)
            throws ParseException;
}
