package zalvoza.exception;

import java.text.MessageFormat;

/** Erro na leitura de um documento XML. A mensagem é um padrão do {@link MessageFormat}. */
public class ParseException extends Exception {
	/** Cria a exceção com a mensagem formatada pelos argumentos ({0}, {1}, ...). */
	public ParseException(final String message, final Object... args) {
		// A lone single quote in the pattern starts quoted text; write two quotes to print one.
		super(MessageFormat.format(message, args));
	}

	/** Cria a exceção com a causa e a mensagem formatada pelos argumentos ({0}, {1}, ...). */
	public ParseException(final Throwable cause, final String message, final Object... args) {
		// Formatted the same way; the cause stays reachable through getCause.
		super(MessageFormat.format(message, args), cause);
	}
}
