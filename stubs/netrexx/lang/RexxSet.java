package netrexx.lang;

/** Stand-in for the NetRexx runtime's arithmetic settings; NrxLED passes null. */
public class RexxSet {
}
