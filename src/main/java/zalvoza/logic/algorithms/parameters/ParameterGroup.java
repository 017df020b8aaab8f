package zalvoza.logic.algorithms.parameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Grupo de parâmetros: guarda parâmetros simples e outros grupos, na ordem em que foram adicionados. */
public final class ParameterGroup extends Parameter<Object> {
	private final List<Parameter<?>> parameters = new ArrayList<Parameter<?>>();

	/** Constrói o grupo vazio com o nome. */
	public ParameterGroup(final String name) {
		super(name);
	}

	/** Adiciona um parâmetro simples ou um grupo a este grupo. */
	public void addParameter(final Parameter<?> parameter) {
		// Duplicates and cycles are not rejected. Groups must form a tree, since the
		// configurator's name search recurses into every group.
		parameters.add(parameter);
	}

	/** Recupera a lista não modificável dos parâmetros e grupos deste grupo. */
	public List<Parameter<?>> getParameters() {
		return Collections.unmodifiableList(parameters);
	}

	/** Recupera os grupos contidos diretamente neste grupo. */
	public List<ParameterGroup> getGroups() {
		// Holds only direct children, in a new modifiable list on each call rather than a view.
		final List<ParameterGroup> groups = new ArrayList<ParameterGroup>();
		for (final Parameter<?> parameter : parameters) {
			if (parameter instanceof ParameterGroup) {
				groups.add((ParameterGroup) parameter);
			}
		}
		return groups;
	}
}
