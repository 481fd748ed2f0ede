package l5;

// The default query takes any unexpired gift.
public class GiftQuery {
}
