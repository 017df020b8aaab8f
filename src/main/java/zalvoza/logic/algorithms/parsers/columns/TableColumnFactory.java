package zalvoza.logic.algorithms.parsers.columns;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.TableColumn;
import zalvoza.logic.algorithms.parsers.XmlParser;

import java.io.Serializable;

/**
 * Fábrica de colunas de tabelas.
 *
 */
public interface TableColumnFactory extends Serializable {

    /**
     * Retorna o nome do elemento associado à esta fábrica.
     *
     * @return o nome do elemento.
     *
     * @postcondition o valor retornado não deve ser null.
     */
    String getElementName();

    /**
     * Cria uma coluna da tabela a partir do elemento definido no XML.
     *
     * @param parser objeto responsável por ler o documento XML.
     * @param rootPath raiz do algoritmo.
     * @param configurator configurador do diálogo do algoritmo.
     * @return a coluna de tabela criada.
     *
     * @precondition parser != null.
     * @precondition configurator != null.
     * @throws ParseException caso ocorra algum erro.
     */
    TableColumn<?> createColumn(final XmlParser parser,
             final String rootPath,
             final SimpleAlgorithmConfigurator configurator)
             throws ParseException;

    /**
     * Define o valor de uma célula da coluna.
     *
     * @param parser objeto responsável por ler o documento XML.
     * @param rootPath raiz do algoritmo.
     * @param column coluna que terá a célula alterada.
     * @param rowIndex índice da linha da célula.
     * @param value valor da célula.
     *
     * @precondition parser != null.
     * @precondition column != null.
     * @throws ParseException caso ocorra algum erro.
     */
    void setCellValue(final XmlParser parser,
            final String rootPath,
            final TableColumn<?> column,
            final int rowIndex,
            final String value) throws ParseException;
}
