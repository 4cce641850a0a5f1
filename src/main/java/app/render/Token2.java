package app.render;

/**
 * Represents a parsed token with a type, a name, a value and its source line.
 *
 * Token types:
 * <ul>
 *   <li>Keyword (1)</li>
 *   <li>Comment (2)</li>
 *   <li>Identifier (3)</li>
 *   <li>String (4)</li>
 *   <li>End (5)</li>
 * </ul>
 */
public class Token2 {
   private final int type;
   private final String name;
   private final String value;
   private final String lineNumber;
   public static final int TYPE_KEYWORD = 1;
   public static final int TYPE_COMMENT = 2;
   public static final int TYPE_IDENTIFIER = 3;
   public static final int TYPE_STRING = 4;
   public static final int TYPE_END = 5;

   /**
    * Creates a Token2.
    *
    * @param type token type constant
    * @param name the token name
    * @param value the token value
    * @param lineSource source line used in error messages
    */
   public Token2(int type, String name, String value, String lineSource) {
      this.type = type;
      this.name = name;
      this.value = value;
      this.lineNumber = lineSource;
   }

   public int getType() {
      return this.type;
   }

   public String getName() {
      return this.name;
   }

   public String getValue() {
      return this.value;
   }

   /**
    * Returns true if this is a keyword (type 1).
    */
   public boolean isKeyword() {
      return this.type == TYPE_KEYWORD;
   }

   /**
    * Returns true if this is the specific keyword.
    *
    * @param keywordName expected keyword name
    */
   public boolean isKeywordNamed(String keywordName) {
      // keywordName must not be null; a null token name simply fails to match.
      return this.isKeyword() && keywordName.equals(this.name);
   }

   /**
    * Returns true if this is a comment (type 2).
    */
   public boolean isCommentType() {
      return this.type == TYPE_COMMENT;
   }

   /**
    * Returns true if this is an identifier (type 3).
    */
   public boolean isIdentifierType() {
      return this.type == TYPE_IDENTIFIER;
   }

   /**
    * Returns true if this is a string (type 4).
    */
   public boolean isStringType() {
      return this.type == TYPE_STRING;
   }

   /**
    * Returns true if this is an end token (type 5).
    */
   public boolean isEndType() {
      return this.type == TYPE_END;
   }

   /**
    * Returns true if this is the specific comment.
    *
    * @param commentName expected comment name
    */
   public boolean isComment(String commentName) {
      return this.isCommentType() && commentName.equals(this.name);
   }

   public boolean isCommentWithValue(String commentName, String commentValue) {
      return this.isComment(commentName) && commentValue.equals(this.value);
   }

   /**
    * Returns true if this is the specific identifier.
    *
    * @param identifierName expected identifier name
    */
   public boolean isIdentifierNamed(String identifierName) {
      return this.isIdentifierType() && identifierName.equals(this.name);
   }

   /**
    * Returns true if this is an identifier ending with the suffix.
    *
    * @param suffix expected suffix
    */
   public boolean identifierEndsWith(String suffix) {
      // Unlike the exact-name checks, this calls endsWith on the token name, so that name must not
      // be null.
      return this.isIdentifierType() && this.name.endsWith(suffix);
   }

   /**
    * Returns true if this is the specific string.
    *
    * @param stringName expected string name
    */
   public boolean isStringNamed(String stringName) {
      return this.isStringType() && stringName.equals(this.name);
   }

   /**
    * Returns true if this is the specific end token.
    *
    * @param endName expected end name
    */
   public boolean isEndNamed(String endName) {
      return this.isEndType() && endName.equals(this.name);
   }

   /**
    * Returns true if this end token ends with the given suffix.
    *
    * @param suffix expected suffix
    */
   public boolean isEndEndsWith(String suffix) {
      return this.isEndType() && this.name.endsWith(suffix);
   }

   public boolean isEndWithValue(String endName, boolean endValue) {
      // This is a suffix match, unlike isEndNamedWithValue. asBoolean runs only after the name
      // matches, so a non-boolean value throws only for a matching token.
      return this.isEndEndsWith(endName) && this.asBoolean() == endValue;
   }

   public boolean isEndNamedEither(String name1, String name2) {
      return this.isEndNamed(name1) || this.isEndNamed(name2);
   }

   public boolean isEndNamedAny(String name1, String name2, String name3) {
      return this.isEndNamed(name1) || this.isEndNamed(name2) || this.isEndNamed(name3);
   }

   public boolean isEndNamedWithValue(String endName, boolean endValue) {
      return this.isEndNamed(endName) && this.asBoolean() == endValue;
   }

   public boolean matchesEitherWithValue(String name1, String name2, boolean expectedValue) {
      return this.isEndNamedEither(name1, name2) && this.asBoolean() == expectedValue;
   }

   public boolean matchesAnyWithValue(String name1, String name2, String name3, boolean expectedValue) {
      return this.isEndNamedAny(name1, name2, name3) && this.asBoolean() == expectedValue;
   }

   public int asInt() {
      try {
         // parseInt does not trim, so " 3" and "3.0" fail here. asFloat accepts surrounding spaces
         // and a trailing f or d.
         return Integer.parseInt(this.value);
      } catch (NumberFormatException e) {
         // The rethrown exception adds the value and line but does not carry the original as its
         // cause.
         throw new NumberFormatException("Invalid integer: " + this.value + ", line: " + this.lineNumber);
      }
   }

   public float asFloat() {
      try {
         return Float.parseFloat(this.value);
      } catch (NumberFormatException e) {
         throw new NumberFormatException("Invalid float: " + this.value + ", line: " + this.lineNumber);
      }
   }

   public boolean asBoolean() {
      // A null value throws NullPointerException here. Only true and false pass, in any letter
      // case; Boolean.valueOf also ignores case, so TRUE returns true.
      String lower = this.value.toLowerCase();
      if (lower.equals("true") || lower.equals("false")) {
         return Boolean.valueOf(this.value);
      } else {
         throw new RuntimeException("Invalid boolean: " + this.value + ", line: " + this.lineNumber);
      }
   }
}
