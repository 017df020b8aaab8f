package zalvoza.exception;

import java.text.MessageFormat;

/** Falha de uma operação. A mensagem é um padrão do {@link MessageFormat}. */
public class OperationFailureException extends Exception {
	/** Cria a exceção com a mensagem formatada pelos argumentos ({0}, {1}, ...). */
	public OperationFailureException(final String message, final Object... args) {
		// A lone single quote in the pattern starts quoted text; write two quotes to print one.
		super(MessageFormat.format(message, args));
	}
}
