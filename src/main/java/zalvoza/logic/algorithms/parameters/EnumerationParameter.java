package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.List;

/** Parâmetro de enumeração: o valor é um dos seus itens. */
public final class EnumerationParameter extends SimpleParameter<EnumerationItem> {
	private final List<EnumerationItem> items;

	/** Constrói o parâmetro com os seus itens. */
	public EnumerationParameter(final String name, final String label, final EnumerationItem defaultValue,
			final List<EnumerationItem> items) {
		super(name, label, defaultValue);
		// The list is copied, so later changes to the caller's list do not reach the items. The
		// default is not checked against them.
		this.items = new ArrayList<EnumerationItem>(items);
	}

	/** Recupera o item com o identificador, ou null caso não exista. */
	public EnumerationItem getItem(final String id) {
		for (final EnumerationItem item : items) {
			// With duplicate ids the first one wins.
			if (item.getId().equals(id)) {
				return item;
			}
		}
		return null;
	}
}
