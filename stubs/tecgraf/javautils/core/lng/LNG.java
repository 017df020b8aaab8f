/*
 * Substituto (stand-in) da biblioteca de idiomas tecgraf.javautils, que nenhum repositório
 * Maven serve: carrega pacotes de mensagens (ResourceBundle) e responde o texto de uma chave.
 */
package tecgraf.javautils.core.lng;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

/** Textos traduzidos, lidos dos pacotes de mensagens carregados. */
public final class LNG {
	private static final CopyOnWriteArrayList<ResourceBundle> BUNDLES = new CopyOnWriteArrayList<ResourceBundle>();

	private LNG() {}

	/** Carrega o pacote de mensagens de nome bundleName no idioma locale. */
	public static void load(final String bundleName, final Locale locale) {
		BUNDLES.addIfAbsent(ResourceBundle.getBundle(bundleName, locale));
	}

	/**
	 * Retorna o texto da chave, procurado nos pacotes na ordem em que foram carregados.
	 * @throws MissingResourceException caso nenhum pacote carregado tenha a chave.
	 */
	public static String get(final String key) {
		for (final ResourceBundle bundle : BUNDLES) {
			if (bundle.containsKey(key)) {
				return bundle.getString(key);
			}
		}
		throw new MissingResourceException("Chave não encontrada: " + key, LNG.class.getName(), key);
	}
}
