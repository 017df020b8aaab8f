package zalvoza.logic.algorithms.parameters;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Configurador (formulário) de um algoritmo, formado pelos seus grupos de parâmetros. */
public final class SimpleAlgorithmConfigurator {
	private final List<ParameterGroup> groups;

	/** Constrói o configurador com os grupos de primeiro nível. */
	public SimpleAlgorithmConfigurator(final ParameterGroup... groups) {
		// The array is cloned, so later changes to the caller's array do not reach this fixed-size
		// list.
		this.groups = Arrays.asList(groups.clone());
	}

	/** Recupera a lista não modificável dos grupos de primeiro nível. */
	public List<ParameterGroup> getGroups() {
		return Collections.unmodifiableList(groups);
	}

	/** Recupera o parâmetro simples com o nome, em qualquer grupo e profundidade, ou null caso não exista. */
	public SimpleParameter<?> getSimpleParameter(final String name) {
		return findSimpleParameter(groups, name);
	}

	/**
	 * Searches depth first, in insertion order. The first simple parameter with the name wins, and
	 * group names are never matched.
	 */
	private static SimpleParameter<?> findSimpleParameter(final Collection<? extends Parameter<?>> parameters,
			final String name) {
		for (final Parameter<?> parameter : parameters) {
			SimpleParameter<?> found = null;
			if (parameter instanceof ParameterGroup) {
				found = findSimpleParameter(((ParameterGroup) parameter).getParameters(), name);
			} else if (parameter.getName().equals(name)) {
				// Any non-group parameter is taken to be a SimpleParameter; another subclass fails
				// this cast.
				found = (SimpleParameter<?>) parameter;
			}
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
