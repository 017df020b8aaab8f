/*
 * Builds one test form the way a program builds it. The top-level group "principal" holds n,
 * lista, x, nome and the nested group "avancado", and that nested group holds ligado, modo,
 * entrada and saida. Everything is wrapped in the configurator that conditions, triggers and
 * parsers read. The static block loads the message bundle once per class load, before any test
 * asks LNG for a text. xml() hands out a parser at the root element, and update() applies a set of
 * triggers to the form's current values.
 */
package zalvoza;

import zalvoza.exception.ParseException;
import zalvoza.logic.algorithms.parameters.BooleanParameter;
import zalvoza.logic.algorithms.parameters.DoubleParameter;
import zalvoza.logic.algorithms.parameters.EnumerationItem;
import zalvoza.logic.algorithms.parameters.EnumerationParameter;
import zalvoza.logic.algorithms.parameters.FileParameter;
import zalvoza.logic.algorithms.parameters.IntegerListParameter;
import zalvoza.logic.algorithms.parameters.IntegerParameter;
import zalvoza.logic.algorithms.parameters.OutputFileParameter;
import zalvoza.logic.algorithms.parameters.ParameterGroup;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.TextParameter;
import zalvoza.logic.algorithms.parameters.triggers.Trigger;
import zalvoza.logic.algorithms.parsers.XmlParser;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import tecgraf.javautils.core.lng.LNG;

/** Formulário usado nos testes, montado como um programa o monta, com o pacote de mensagens carregado. */
public final class Form {
	static {
		// Tests call LNG.get to build the messages they expect, and LNG.get throws
		// MissingResourceException when no loaded bundle has the key, so loading must come first.
		LNG.load("zalvoza.messages", Locale.getDefault());
	}

	/**
	 * n starts at 0, so a condition such as "n equals 3" is false until a test sets n to 3.
	 */
	public final IntegerParameter n = new IntegerParameter("n", "N", 0);
	public final IntegerListParameter list = new IntegerListParameter("lista", "Lista", Arrays.asList(1, 2));
	public final DoubleParameter x = new DoubleParameter("x", "X", 0.5);
	public final TextParameter name = new TextParameter("nome", "Nome", "x");
	public final BooleanParameter flag = new BooleanParameter("ligado", "Ligado", false);
	public final EnumerationItem first = new EnumerationItem("a", "A");
	public final EnumerationItem second = new EnumerationItem("b", "B");
	/**
	 * The default value is the first item, "a", so conditions naming item "b" start false.
	 */
	public final EnumerationParameter mode = new EnumerationParameter("modo", "Modo", first, Arrays.asList(first, second));
	public final FileParameter input = new FileParameter("entrada", "Entrada", "e.txt", new String[] {"TXT"});
	public final OutputFileParameter output = new OutputFileParameter("saida", "Saída", "s.txt", new String[] {"TXT"});
	/**
	 * The group names "principal" and "avancado" are the names that group triggers look up in the
	 * XML attribute grupo.
	 */
	public final ParameterGroup group = new ParameterGroup("principal");
	public final ParameterGroup nested = new ParameterGroup("avancado");
	/**
	 * The configurator receives only the top-level group; parameters of the nested group are
	 * reached through it because of the nesting done in the constructor.
	 */
	public final SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(group);

	public Form() {
		group.addParameter(n);
		group.addParameter(list);
		group.addParameter(x);
		group.addParameter(name);
		// Nesting one group inside the other means lookups by name must descend into child groups
		// to find flag, mode, input and output.
		group.addParameter(nested);
		nested.addParameter(flag);
		nested.addParameter(mode);
		nested.addParameter(input);
		nested.addParameter(output);
	}

	/** Lê o XML, com o parser no elemento raiz. */
	public static XmlParser xml(final String text) throws ParseException {
		return new XmlParser(new StringReader(text));
	}

	/** Atualiza os gatilhos no estado atual do formulário. */
	public void update(final Collection<? extends Trigger<?>> triggers) {
		// Each trigger is updated in the list's order, so when two triggers change the same
		// property, the later one decides.
		for (final Trigger<?> trigger : triggers) {
			trigger.update(configurator);
		}
	}
}
