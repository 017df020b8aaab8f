package zalvoza.logic.algorithms.parameters;

/** Coluna de uma tabela de parâmetros.
 * @param <V> tipo do valor das células da coluna.
 */
public class TableColumn<V> {
	private final String id;
	private final String label;
	private final boolean optional;
	private final boolean editable;

	/** Constrói a coluna com os atributos comuns lidos por AbstractTableColumnFactory. */
	public TableColumn(final String id, final String label, final boolean optional, final boolean editable) {
		// All fields are final, so a column never changes after construction; a different column
		// needs a new instance.
		this.id = id;
		this.label = label;
		this.optional = optional;
		this.editable = editable;
	}

	/** Recupera o identificador da coluna. */
	public final String getId() {
		return id;
	}

	/** Recupera o título da coluna. */
	public final String getLabel() {
		return label;
	}

	/** Indica se o preenchimento da coluna é opcional. */
	public final boolean isOptional() {
		return optional;
	}

	/** Indica se a coluna é editável. */
	public final boolean isEditable() {
		return editable;
	}
}
