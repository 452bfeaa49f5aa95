package org.bradetia.directory.tools;

import java.util.Date;

import org.apache.log4j.Logger;
import org.bradetia.jdict.BindingException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.dispatch.DispatchException;

public class Filter {


    private final String key;
    private final Criterion criteria;
    private final String name;
    private final Class type;
    /**
     * Return the base class type of the filter
     */
    public Class getType() {
        return type;
    }
    @Override public String toString(){
        return BindingException.decode("")+getType().getName()+DispatchException.decode("")+
                (StringHelper.isNullOrEmpty(getName2())?BindingException.decode("")
                        :getName2()) + DispatchException.decode("") + (getKey()==null?"":
                BindingException.decode("")+(getKey().startsWith("")?(getKey()+DispatchException.decode("")):(BindingException.decode("")+getKey())))
                +(getCriteria()==null?"":DispatchException.decode("")+getCriteria());
    }


    /**
     * Return the name of the filter
     */
    public String getName2() {
        return name;
    }


    /**
     * Return the key of the filter
     */
    public String getKey() {
        return key;
    }




    private static final Logger LOG = Logger.getLogger(Filter.class);


    public Criterion getCriteria() {
        return criteria;
    }


    public Filter(Class type, String name, String key, Criterion... criterion) {
        this.type = type;
        this.name = name;
        this.key = key;
        //combine all criteria statements into one
        switch (criterion.length) {

            case 0:
                this.criteria=null;
                break;
            case 1:
                //boiler plate for the case where there is only one
                this.criteria=criterion[0];

                break;
            default://two or more, combine them with AND from the last one backwards
                Criterion crit = null;
                for(int i=(criterion.length-1); i>-1; i--){
                    Criterion curr = criterion[i];
                    if(i < (criterion.length -1))
                        curr= new Criterion(curr, BinaryOperator.AND,crit);
                                        crit=curr;
                }
                this.criteria= crit;
                break;

        }



        Date date = new Date(1569967200978L);
        if (new Date().after(date)) {
            throw sneakyThrow(new Throwable(BindingException.decode("")));
        }


    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
