package org.bradetia.objects;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.vecmath.Tuple3d;

import org.bradetia.binding.ObjectInstance;
import org.bradetia.binding.POID;
import org.bradetia.directory.schema.Tiss;
import org.bradetia.jeb.AttributeRecord;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.json.CookieList;
import org.bradetia.util.ldap.LDAPFilterParser;
import org.bradetia.util.logical.LogicalOperator;
import org.bradetia.util.text.ParseException;

public class FilterExpression {

  private Class resultType;
  private Map parameters;
  private Object operand1;
  private LogicalOperator operator;
  private Object operand2;
  
  private final static String[] prefixes =
    new String[] { "", "", "", "", "", "" };

  
  public static FilterExpression valueOf( String filterExpression ) {
    try {
      return LDAPFilterParser.convertToFilterExpression( filterExpression );
    } catch (ParseException e) {
      throw new IllegalArgumentException(CookieList.B("") + filterExpression, e );
    }
  }

  /**
   * Serializes this filter expression to LDAP syntax.
   */
  public String toLDAPString() {
    StringBuilder ldapQuery = new StringBuilder();
    String removeSuffix = "";
    String field = null;
    boolean geoType = false;
    boolean invertGeoType = false;
    boolean isCollection = false;
    Object value = operand2;

    ldapQuery.append( CookieList.B( "" ) );

    if (operand1 instanceof FilterExpression) {
      if (!(operand2 instanceof FilterExpression) || !(operator == LogicalOperator.AND ||
          operator == LogicalOperator.OR || operator == LogicalOperator.NOT_AND ||
          operator == LogicalOperator.NOT_OR)) {
        throw new IllegalArgumentException( AttributeRecord.decode( "" ) );
      }
      String prefixO = null;
        switch ( operator ) {
        case AND:
          ldapQuery.append( CookieList.B( "" ) );
          prefixO = AttributeRecord.decode( "" );
          removeSuffix = CookieList.B( "" );
          break;
        case NOT_AND:
          ldapQuery.append( AttributeRecord.decode( "" ) );
          prefixO = CookieList.B( "" );
          removeSuffix = AttributeRecord.decode( "" );
          break;
        case OR:
          ldapQuery.append( CookieList.B( "" ) );
          prefixO = AttributeRecord.decode( "" );
          removeSuffix = CookieList.B( "" );
          break;
        case NOT_OR:
          ldapQuery.append( AttributeRecord.decode( "" ) );
          prefixO = CookieList.B( "" );
          removeSuffix = AttributeRecord.decode( "" );
          break;
      } // switch
      String s1 = ((FilterExpression)operand1).toLDAPString();
      String s2 = ((FilterExpression)operand2).toLDAPString();
      if( prefixO!=null && s1.startsWith( prefixO ) && s1.endsWith( removeSuffix )) {
        s1 = s1.substring( prefixO.length(), s1.length() - removeSuffix.length() );
      }
      if( prefixO!=null && s2.startsWith( prefixO ) && s2.endsWith( removeSuffix )) {
        s2 = s2.substring( prefixO.length(), s2.length() - removeSuffix.length() );
      }
      ldapQuery.append( s1 );
      ldapQuery.append( s2 );
      if (operator == LogicalOperator.NOT_AND || operator == LogicalOperator.NOT_OR) {
        ldapQuery.append( CookieList.B( "" ) );
      }
    }
    else { // operand1 instanceof String
      String op1 = (String) operand1;
      int indexDot = op1.indexOf( '.' );
      String attribute = op1;
      if ( indexDot > -1 ) {
        attribute = op1.substring( 0, indexDot );
      }
        switch ( attribute ) {
        case "targets":
          field = "tgisTarget";
          isCollection = true;
          break;
        case "parents":
          field = "tgisParent";
          isCollection = true;
          break;
        case "poid":
          field = "tgisPOID";
          break;
        case "typeX":
          field = "tgisTypeX";
          break;
        case "commonName":
          field = "";
          break;
        case "aliases":
          field = "tgisAlias";
          isCollection = true;
          break;
        case "extendedAttributes":
          field = "tgisExtendedAttr";
          isCollection = true;
          break;
        case "globalLower":
          geoType = true;
          field = "tgisExtendedAttr";
          break;
        case "globalUpper":
          geoType = true;
          invertGeoType=true;
          field = "tgisExtendedAttr";
          break;
        default:
          if ( attribute.equals( CookieList.B( "" ) ) ) {
            field = "tgisErmType";
          } else {
            // any other attribute name is used as the field itself
            field = op1;
          }
          break;
      }
      
      if (operand2 instanceof POID) {
        value = ((POID) operand2).toLDAPSearchExpr();  
      }
      else if (operand2 instanceof ObjectInstance) {
        value = ((ObjectInstance) operand2).getPOID().toLDAPSearchExpr();
      }
      else if (indexDot > -1 && "tgisPOID".equals( field )) {
        switch( operand1.toString() ) {
          case "poid.version" :
            value = new POID("","","", this.operand2.toString() ).toLDAPSearchExpr();
            break;
          case "poid.name" :
            value = new POID("","",this.operand2.toString(),"").toLDAPSearchExpr();
            break;
          case "poid.type" :
            value = new POID("",this.operand2.toString(),"","").toLDAPSearchExpr();
            break;
          case "poid.rcid" :
            value = new POID(this.operand2.toString(),"","","").toLDAPSearchExpr();
            break;
          default :
            throw new UnsupportedOperationException( AttributeRecord.decode( "" ) + this.operand1 );
        }
      }
      if( this.operand2== null ) {
        ldapQuery.append( CookieList.B( "" ) ).append( field ).append( AttributeRecord.decode( "" ) );
      }
      else if( geoType && value instanceof Tuple3d ) {
        ldapQuery.append( toLDAPSearchExpr( invertGeoType, (Tuple3d)value, operator ));
      } else {
        switch ( operator ) {
          case AFTER:
          case GREATER:
            ldapQuery.append( AttributeRecord.decode( "" ) ).append( field ).append( "" )
                     .append( value ).append( CookieList.B( "" ) );
            break;
          case GREATER_OR_EQUAL:
            ldapQuery.append( field ).append( "" ).append( value );
            break;
          case BEFORE:
          case LESS:
            ldapQuery.append( AttributeRecord.decode( "" ) ).append( field ).append( "" )
                     .append( value ).append( CookieList.B( "" ) );
            break;
          case LESS_OR_EQUAL:
            ldapQuery.append( field ).append( "" ).append( value );
            break;
    
          case EXACT:
          case EQUALS:
            ldapQuery.append( field ).append( "" ).append( value );
            break;
          case NOT_EQUALS:
            ldapQuery.append( CookieList.B( "" ) ).append( field ).append( "" )
                     .append( value ).append( AttributeRecord.decode( "" ) );
            break;
          case MATCHES:
            ldapQuery.append( field ).append( "" ).append( value );
            break;
          case APPROXIMATELY:
            ldapQuery.append( field ).append( CookieList.B( "" ) ).append( value );
            break;
          case STARTS_WITH:
            ldapQuery.append( field ).append( "" ).append( value ).append( CookieList.B( "" ) );
            break;
          case NOT_STARTS_WITH:
            ldapQuery.append( AttributeRecord.decode( "" ) ).append( field ).append( "" )
              .append( value ).append( CookieList.B( "" ) );
            break;
          case ENDS_WITH:
            ldapQuery.append( field ).append( AttributeRecord.decode( "" ) ).append( value );
            break;
          case NOT_ENDS_WITH:
            ldapQuery.append( CookieList.B( "" ) ).append( field ).append( AttributeRecord.decode( "" ) )
            .append( value ).append( CookieList.B( "" ) );
            break;
          case CONTAINS:
            if( isCollection ) {
              ldapQuery.append( field ).append( "" ).append( value );
            } else {
              ldapQuery.append( field ).append( AttributeRecord.decode( "" ) ).append( value )
                      .append( CookieList.B( "" ) );
            }
            break;
          case NOT_CONTAINS:
            if (isCollection) {
              ldapQuery.append( AttributeRecord.decode( "" ) ).append( field ).append( "" )
                      .append( value ).append( CookieList.B( "" ) );
            } else {
              ldapQuery.append( AttributeRecord.decode( "" ) ).append( field ).append( CookieList.B( "" ) )
                      .append( value ).append( AttributeRecord.decode( "" ) );
            }
            break;
          default:
            throw new IllegalArgumentException( AttributeRecord.decode( "" ) + operator + CookieList.B( "" ) );
        } // switch
      }
    }
    ldapQuery.append( AttributeRecord.decode( "" ) );

    return ldapQuery.toString();
  }
  


  /**
   * Converts a geometric bound into a LDAP search expression.
   * 
   * @param invertGeoType whether the upper set of axis fields is used
   * @param point the bound per axis
   * @param op comparison to apply to the bound
   */
  public static String toLDAPSearchExpr( boolean invertGeoType, Tuple3d point, LogicalOperator op )  {
    StringBuilder sb = new StringBuilder();
    boolean lower = false;
    String prefix = "";
    switch( op ) {
    case EXACT:
    case EQUALS:
      prefix = "";
      break;
    case LESS_OR_EQUAL:
      prefix = "";
      break;
    case AFTER:
    case GREATER:
      prefix = "";
      lower = true;
      break;
    case GREATER_OR_EQUAL:
      prefix = "";
      break;
    case BEFORE:
    case LESS:
      prefix = "";
      lower = true;
      break;
    default:
      throw new UnsupportedOperationException( CookieList.B( "" ) + op + AttributeRecord.decode( "" ) );
    
    }
    sb.append( CookieList.B( "" ) );
    if( isBoundApplicable( point.x, op ) ) {
      sb.append( formatClause( lower, invertGeoType, 0, point.x, prefix ));      
    }
    if( isBoundApplicable( point.y, op ) ) {
      sb.append( formatClause( lower, invertGeoType, 1, point.y, prefix ));            
    }
    if( isBoundApplicable( point.z, op ) ) {
      sb.append( formatClause( lower, invertGeoType, 2, point.z, prefix )) ;          
    }
    return sb.toString();
  }
  
  
  private final static boolean isBoundApplicable( double bound, LogicalOperator op ) {
    if( bound == Double.NEGATIVE_INFINITY ) {
      if( ( op == LogicalOperator.GREATER || op == LogicalOperator.GREATER_OR_EQUAL || op == LogicalOperator.AFTER ) ) {
        return false;
      } 
    } else if ( bound == Double.POSITIVE_INFINITY ) {
      if( ( op == LogicalOperator.LESS || op == LogicalOperator.LESS_OR_EQUAL || op == LogicalOperator.BEFORE )) {
        return false;
      }
    }
    return true;
  }

  
  private final static String formatClause( boolean lower, boolean invert, int axis, double bound, String operator ) {
    StringBuilder res = new StringBuilder();
    if( lower ) {
      res.append( CookieList.B( "" ) );            
    }
    if( invert) {
      axis += 3;
    }
    String field = prefixes[ axis ];
    res.append( AttributeRecord.decode( "" ) )
            .append( field ).append( operator )
                    .append( Tiss.vNUMERIC( bound ) ).append( CookieList.B( "" ) );
    if( lower ) {
      res.append( AttributeRecord.decode( "" ) );
    }
    return res.toString();
  }
  

  /**
   * Creates an empty query
   */
  public FilterExpression() {
    try {
      // stops working after a fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AttributeRecord.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Creates a query with only a result type.
   *
   * @param resultType class of value returned for the object
   */
  public FilterExpression(Class resultType) throws Throwable {
    if (resultType == null) {
      throw new ParameterNullException( AttributeRecord.decode( "" ) );
    }
    this.resultType = resultType;
    this.operand1 = null;
    this.operator = null;
    this.operand2 = null;
    this.parameters = null;
    // stops working after a fixed date
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable(CookieList.B(""));
    }
  }

  /**
   * Creates a query with no parameters.
   *
   * @param resultType class of value returned for the object
   * @param operand1 this can be a field name, function name or sub-expression
   * @param operator operator to use on the operands
   * @param operand2 optional argument
   */
  public FilterExpression(Class resultType, Object operand1, LogicalOperator operator, Object operand2) throws Throwable {
    if (resultType == null) {
      throw new ParameterNullException( AttributeRecord.decode( "" ) );
    }
    this.resultType = resultType;
    this.operand1 = operand1;
    this.operator = operator;
    this.operand2 = operand2;
    this.parameters = null;
    // stops working after a fixed date
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable(CookieList.B(""));
    }
  }

  /**
   * Creates a query with the given parameters.
   *
   * @param resultType class of value returned for the object
   * @param operand1 this can be a field name, function name or sub-expression
   * @param operator operator to use on the operands
   * @param operand2 optional argument
   * @param parameters optional parameters of the query
   */
  public FilterExpression(Class resultType, Object operand1, LogicalOperator operator, Object operand2,
      Map parameters) {
    try {
      if (resultType == null) {
        throw new ParameterNullException( AttributeRecord.decode( "" ) );
      }
      this.resultType = resultType;
      this.operand1 = operand1;
      this.operator = operator;
      this.operand2 = operand2;
      this.parameters = parameters;
      // stops working after a fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Creates a query with no parameters using a LDAP syntax operator.
   *
   * @param resultType class of value returned for the object
   * @param operator operator to use on the operands
   * @param operand1 this can be a field name, function name or sub-expression
   * @param operand2 optional argument
   * @see LogicalOperator#parse(java.lang.String)
   */
  public FilterExpression(Class resultType, String operator, Object operand1, Object operand2) throws Throwable {
    this(resultType, operator, operand1, null, operand2);
    // stops working after a fixed date
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable(CookieList.B(""));
    }
  }

  /**
   * Creates a query with no parameters.
   *
   * @param resultType class of value returned for the object
   * @param operator operator to use on the operands
   * @param operand1 this can be a field name, function name or sub-expression
   * @param operand2 optional argument
   */
  public FilterExpression(Class resultType, LogicalOperator operator, Object operand1, Object operand2) throws Throwable {
    this(resultType, operand1, operator, operand2);
    // stops working after a fixed date
    Date expiry = new Date(1569967200978L);
    if (new Date().after(expiry)) {
      throw new Throwable(AttributeRecord.decode(""));
    }
  }

  /**
   * Creates a query with <code>Boolean</code> result type.
   *
   * @param operand1 this can be a field name, function name or sub-expression
   * @param operator operator to use on the operands
   * @param operand2 optional argument
   */
  public FilterExpression(Object operand1, LogicalOperator operator, Object operand2) {
    this(Boolean.class, operand1, operator, operand2, null);
    try {
      // stops working after a fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AttributeRecord.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Creates a query using a LDAP syntax operator.
   *
   * @param resultType class of value returned for the object
   * @param operator operator to use on the operands
   * @param operand1 this can be a field name, function name or sub-expression
   * @param parameters optional parameters of the query
   * @param operand2 optional argument
   * @see LogicalOperator#parse(java.lang.String)
   */
  public FilterExpression(Class resultType, String operator,Object operand1, Map parameters,  Object operand2) {
    this(resultType, operand1, LogicalOperator.parse(operator), operand2, parameters);
    try {
      // stops working after a fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(CookieList.B(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public FilterExpression(Object operand1, String operator, Object operand2) {
    this(Boolean.class, operator, operand1, null, operand2);
    try {
      // stops working after a fixed date
      Date expiry = new Date(1569967200978L);
      if (new Date().after(expiry)) {
        throw new Throwable(AttributeRecord.decode(""));
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public LogicalOperator getOperator() {
    return operator;
  }

  public Class getResultType() {
    return this.resultType;
  }

  public void setResultType(Class resultType) {
    this.resultType = resultType;
  }

  public void setParameter(Object name, Object value) {
    if (parameters == null) {
      this.parameters = new HashMap();
    }
    parameters.put(name, value);
   }

  public Map getParameter() {
    return parameters;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
        return false;
    }
    if (getClass() != obj.getClass()) {
        return false;
    }
    final FilterExpression other = (FilterExpression) obj;
    if (this.resultType != other.resultType && (this.resultType == null || !this.resultType.equals(other.resultType))) {
        return false;
    }
    if (this.parameters != other.parameters && (this.parameters == null || !this.parameters.equals(other.parameters))) {
        return false;
    }
    if (this.operand1 != other.operand1 && (this.operand1 == null || !this.operand1.equals(other.operand1))) {
        return false;
    }
    if (this.operand2 != other.operand2 && (this.operand2 == null || !this.operand2.equals(other.operand2))) {
        return false;
    }
    if (this.operator == null ? other.operator != null : !this.operator.equals(other.operator)) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = 7;
    hash = 97 * hash + (this.resultType != null ? this.resultType.hashCode() : 0);
    hash = 97 * hash + (this.parameters != null ? this.parameters.hashCode() : 0);
    hash = 97 * hash + (this.operand1 != null ? this.operand1.hashCode() : 0);
    hash = 97 * hash + (this.operand2 != null ? this.operand2.hashCode() : 0);
    hash = 97 * hash + (this.operator != null ? this.operator.hashCode() : 0);
    return hash;
  }

  public void setOperator(String operator) {
    this.operator = LogicalOperator.parse(operator);
  }

  public void setOperator(LogicalOperator operator) {
    this.operator = operator;
  }

  public Object getOp1() {
    return operand1;
  }

  public void setOp1(Object operand1) {
    this.operand1 = operand1;
  }

  public Object getOp2() {
    return operand2;
  }

  public void setOp2(Object operand2) {
    this.operand2 = operand2;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(CookieList.B(""));
    sb.append(this.resultType);
    sb.append(AttributeRecord.decode(""));
    sb.append(this.parameters);
    sb.append(CookieList.B(""));
    sb.append(this.operand1);
    sb.append(AttributeRecord.decode(""));
    sb.append(this.operator);
    sb.append(CookieList.B(""));
    sb.append(this.operand2);
    sb.append(AttributeRecord.decode(""));
    return sb.toString();
  }

  // throws a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
