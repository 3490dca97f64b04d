/*
 * Evaluates arithmetic formulas whose names stand for the number inputs registered in the data
 * pool under this calculator's key. A formula is first normalised by formatString or
 * motifyFormulaPosition. eval then runs a recursive-descent Parser: expr handles + and -, term
 * handles * and /, and factor handles numbers, names, unary minus and brackets. valueOf resolves
 * each name as the sum of every matching input, and subscribe lists the names a formula depends
 * on.
 */
package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Evaluates a number field's formula ("price*count", "sum(items.amount)") with + - * / and
 * brackets over the values of the other number inputs of the same screen's data pool. A name
 * "subForm.field" inside a sub-form row is narrowed to that row by motifyFormulaPosition; a
 * name matching several rows adds them up.
 */
public class Calculator {
    /**
     * A name starts with a character that is not an operator, bracket, space, digit, dot or comma,
     * and may then contain digits and dots, so "items.amount.2" is a single name.
     */
    private static final Pattern NAME = Pattern.compile("[^+\\-*/()\\s\\d.,][^+\\-*/()\\s,]*");
    private final String mKey;

    public Calculator(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public String formatString(String formula) {
        // Dropping "sum(" leaves a plain bracket, since valueOf already adds up every row that
        // matches a name.
        return formula == null ? "" : formula.replaceAll("\\s+", "").replace("sum(", "(");
    }

    /** The names the formula reads. */
    public List<String> subscribe(String formula) {
        List<String> names = new ArrayList<>();
        Matcher m = NAME.matcher(formula == null ? "" : formula);
        while (m.find()) {
            // Strips a trailing row number, so "items.amount.3" and "items.amount" subscribe to
            // the same name.
            String n = m.group().replaceAll("\\.-?\\d+$", "");
            if (!names.contains(n)) names.add(n);
        }
        return names;
    }

    /** Points the sub-form names ("a.b") of the formula at the given row ("a.b.row"). */
    public String motifyFormulaPosition(String formula, int position) {
        String f = formatString(formula);
        if (position < 0) return f;
        Matcher m = NAME.matcher(f);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String n = m.group();
            // Only dotted names without a trailing row number get one. With position 2,
            // "price*items.amount" becomes "price*items.amount.2", while "items.amount.1" stays as
            // it is.
            m.appendReplacement(sb, Matcher.quoteReplacement(n.indexOf('.') > 0 && !n.matches(".*\\.\\d+") ? n + "." + position : n));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    public BigDecimal eval(String formula) {
        if (formula == null || formula.isEmpty()) return BigDecimal.ZERO;
        try {
            // Expects a formula with no spaces, as the two normalisers return. Any parse failure,
            // including a space or a formula that ends right after an operator, gives zero.
            return new Parser(formula).parse();
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private BigDecimal valueOf(String name) {
        BigDecimal sum = BigDecimal.ZERO;
        // An unknown name matches no input and counts as zero; empty or non-numeric values are
        // skipped.
        for (EditNumberInput input : DataPoolHelper.register(mKey).getData(name)) {
            String s = input.getString();
            try {
                if (s != null && !s.isEmpty()) sum = sum.add(new BigDecimal(s));
            } catch (NumberFormatException ignored) {
            }
        }
        return sum;
    }

    private class Parser {
        private final String s;
        private int pos;

        Parser(String s) {
            this.s = s;
        }

        BigDecimal parse() {
            BigDecimal v = expr();
            // Text left over after a full expression, such as a stray closing bracket, fails the
            // whole formula.
            if (pos < s.length()) throw new IllegalArgumentException(s);
            return v;
        }

        private BigDecimal expr() {
            BigDecimal v = term();
            while (pos < s.length() && (s.charAt(pos) == '+' || s.charAt(pos) == '-')) {
                // Left to right with equal precedence: "2+3*4" takes 2, then term() returns 3*4 =
                // 12, giving 14.
                v = s.charAt(pos++) == '+' ? v.add(term()) : v.subtract(term());
            }
            return v;
        }

        private BigDecimal term() {
            BigDecimal v = factor();
            while (pos < s.length() && (s.charAt(pos) == '*' || s.charAt(pos) == '/')) {
                if (s.charAt(pos++) == '*') {
                    v = v.multiply(factor());
                } else {
                    BigDecimal d = factor();
                    // Division by zero yields zero instead of throwing. Otherwise the quotient
                    // keeps ten decimals, so 1/3 gives 0.3333333333.
                    v = d.signum() == 0 ? BigDecimal.ZERO : v.divide(d, 10, RoundingMode.HALF_UP);
                }
            }
            return v;
        }

        private BigDecimal factor() {
            char c = s.charAt(pos);
            if (c == '-') {
                pos++;
                return factor().negate();
            }
            if (c == '(') {
                pos++;
                BigDecimal v = expr();
                // Steps over the closing bracket that follows the inner expression.
                pos++;
                return v;
            }
            Matcher m = Pattern.compile("\\d+(\\.\\d+)?").matcher(s);
            if (m.find(pos) && m.start() == pos) {
                pos = m.end();
                return new BigDecimal(m.group());
            }
            m = NAME.matcher(s);
            if (m.find(pos) && m.start() == pos) {
                pos = m.end();
                return valueOf(m.group());
            }
            throw new IllegalArgumentException(s);
        }
    }
}
