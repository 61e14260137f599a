package netrexx.lang;

import java.math.BigDecimal;

/**
 * Stand-in for the NetRexx runtime's Rexx string, with only the members NrxLED calls: it holds
 * a character as a string and does decimal subtraction on it.
 */
public class Rexx {
    private final String value;

  public Rexx(char c) {
    this(String.valueOf(c));
  }

  private Rexx(String s) {
    value = s;
  }

  /** Subtracts rhs as decimal numbers; the settings are not used. */
  public Rexx OpSub(RexxSet set, Rexx rhs) {
    // Ignores set; NetRexx rounds to its digits.
    return new Rexx(new BigDecimal(value).subtract(new BigDecimal(rhs.value)).toPlainString());
  }

  /** Returns the value as a byte; throws when it is not a whole number in byte range. */
  public byte tobyte() {
    return new BigDecimal(value).byteValueExact();
  }
}
