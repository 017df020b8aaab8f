/*
 * Builds a one-group form with five parameters, reads triggers from an XML file, then changes two
 * values and applies every trigger, printing the group before and after. Child elements of the XML
 * root are matched by name against each factory, and all triggers they create go into one list.
 * The triggers run only after the setValue calls, because each update evaluates its condition
 * against the current values.
 */
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import tecgraf.javautils.core.lng.LNG;
import zalvoza.logic.algorithms.parameters.BooleanParameter;
import zalvoza.logic.algorithms.parameters.EnumerationItem;
import zalvoza.logic.algorithms.parameters.EnumerationParameter;
import zalvoza.logic.algorithms.parameters.FileParameter;
import zalvoza.logic.algorithms.parameters.IntegerParameter;
import zalvoza.logic.algorithms.parameters.Parameter;
import zalvoza.logic.algorithms.parameters.ParameterGroup;
import zalvoza.logic.algorithms.parameters.SimpleAlgorithmConfigurator;
import zalvoza.logic.algorithms.parameters.SimpleParameter;
import zalvoza.logic.algorithms.parameters.TextParameter;
import zalvoza.logic.algorithms.parameters.triggers.Trigger;
import zalvoza.logic.algorithms.parsers.XmlParser;
import zalvoza.logic.algorithms.parsers.triggers.ChangeDefaultValueTriggerFactory;
import zalvoza.logic.algorithms.parsers.triggers.ChangeFileTypeTriggerFactory;
import zalvoza.logic.algorithms.parsers.triggers.TriggerFactory;

/** Exemplo: monta um formulário, lê os gatilhos de um XML, altera valores e aplica os gatilhos. */
public class Example {
	public static void main(final String[] args) throws Exception {
		// Loads the message bundle for the default locale before any form object is built.
		LNG.load("zalvoza.messages", Locale.getDefault());

		final EnumerationItem fast = new EnumerationItem("rapido", "Rápido");
		final EnumerationItem precise = new EnumerationItem("preciso", "Preciso");
		final ParameterGroup group = new ParameterGroup("entrada");
		final IntegerParameter n = new IntegerParameter("n", "Iterações", 1);
		final EnumerationParameter mode = new EnumerationParameter("modo", "Modo", fast, Arrays.asList(fast, precise));
		group.addParameter(n);
		group.addParameter(new TextParameter("nome", "Nome", "x"));
		group.addParameter(new BooleanParameter("detalhado", "Detalhado", false));
		group.addParameter(mode);
		group.addParameter(new FileParameter("arquivo", "Arquivo", "dados.txt", new String[] {"TXT"}));
		// The configurator sees only this one group, so getSimpleParameter lookups made by
		// conditions can find only these five fields.
		final SimpleAlgorithmConfigurator configurator = new SimpleAlgorithmConfigurator(group);

		final List<TriggerFactory> factories = Arrays.asList(
			new ChangeDefaultValueTriggerFactory(), new ChangeFileTypeTriggerFactory());
		final List<Trigger<?>> triggers = new ArrayList<Trigger<?>>();
		// With no argument the file example/triggers.xml is read; try-with-resources closes the
		// reader even when parsing throws.
		try (Reader reader = new FileReader(args.length > 0 ? args[0] : "example/triggers.xml")) {
			final XmlParser parser = new XmlParser(reader);
			for (boolean found = parser.goToFirstChild(); found; found = parser.goToNextSibling()) {
				for (final TriggerFactory factory : factories) {
					// Every factory is checked against each element, so if two shared an element
					// name both would add triggers.
					if (factory.getElementName().equals(parser.getElementName())) {
						triggers.addAll(factory.createTriggers(parser, configurator));
					}
				}
			}
		}

		print("Antes", group);
		n.setValue(3);
		mode.setValue(precise);
		// Update runs doAction when the condition holds and undoAction when it does not, so each
		// trigger acts either way.
		for (final Trigger<?> trigger : triggers) {
			trigger.update(configurator);
		}
		print("Depois de n = 3 e modo = preciso", group);
	}

	private static void print(final String title, final ParameterGroup group) {
		System.out.println(title + ":");
		for (final Parameter<?> parameter : group.getParameters()) {
			// The cast holds because main adds only simple parameters to the group; a nested group
			// would throw ClassCastException here.
			final SimpleParameter<?> simple = (SimpleParameter<?>) parameter;
			String state = "  " + simple.getName() + ": valor=" + show(simple.getValue())
				+ " padrão=" + show(simple.getDefaultValue());
			if (simple instanceof FileParameter) {
				state += " tipos=" + Arrays.toString(((FileParameter) simple).getFileTypes());
			}
			System.out.println(state);
		}
	}

	private static Object show(final Object value) {
		// Enumeration items print by id, for example "preciso"; other values print as themselves.
		return value instanceof EnumerationItem ? ((EnumerationItem) value).getId() : value;
	}
}
