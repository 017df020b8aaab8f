/*
 * Checks the common column attributes read by the base table-column factory through a minimal
 * text-column subclass. The factory reads rotulo, id, opcional and editavel from the element, then
 * passes them to the subclass's createColumn hook. The id falls back to the label when absent.
 * opcional defaults to false, editavel defaults to true, and an element with another name is
 * rejected.
 */
package zalvoza.logic.algorithms.parsers.columns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import zalvoza.Form;
import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.TableColumn;
import zalvoza.logic.algorithms.parsers.XmlParser;

import org.junit.Test;

public class TableColumnFactoryTest {
    /** Fábrica de colunas de texto, escrita como um programa a escreve. */
    private static final class TextColumnFactory extends AbstractTableColumnFactory {
        TextColumnFactory() {
            // The element name given to the base class is the only name the factory accepts;
            // "coluna_inteiro" fails for that reason.
            super("coluna_texto");
        }

        @Override
        public void setCellValue(final XmlParser parser, final String rootPath, final TableColumn<?> column,
                final int rowIndex, final String value) {
        }

        @Override
        protected TableColumn<?> createColumn(final XmlParser parser, final String rootPath, final String label,
                final String id, final boolean isOptional, final boolean isEditable,
                final SimpleAlgorithmConfigurator configurator) throws ParseException {
            parser.checkAttributes();
            return new TableColumn<String>(id, label, isOptional, isEditable);
        }
    }

    private final Form form = new Form();

    @Test
    public void readsCommonAttributesWithIdFallingBackToLabel() throws Exception {
        // "verdadeiro" is read as true; since editavel is absent, the column is editable, and the
        // id copies the label "Nome".
        final TableColumn<?> column = new TextColumnFactory().createColumn(
                Form.xml("<coluna_texto rotulo='Nome' opcional='verdadeiro'/>"), "/", form.configurator);
        assertEquals("Nome", column.getId());
        assertEquals("Nome", column.getLabel());
        assertTrue(column.isOptional() && column.isEditable());

        final TableColumn<?> withId = new TextColumnFactory().createColumn(
                Form.xml("<coluna_texto id='c1' rotulo='Nome' editavel='falso'/>"), "/", form.configurator);
        assertEquals("c1", withId.getId());
        // Without opcional the column is not optional, and editavel="falso" is read as false.
        assertFalse(withId.isOptional() || withId.isEditable());

        assertThrows(ParseException.class, () -> new TextColumnFactory().createColumn(
                Form.xml("<coluna_inteiro rotulo='N'/>"), "/", form.configurator));
    }
}
