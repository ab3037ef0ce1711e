/*
 * Copies a subclass's public fields to and from a JSONObject by reflection, choosing a branch by
 * each field's simple type name. int, long, float, String and boolean are copied directly,
 * ArrayList becomes a JSONArray, and any other type is handled as a nested BaseVo. serialize and
 * unserialize wrap the WithException versions and log errors instead of throwing, so serialize
 * returns null on failure. encode and decode form a pair that offsets and doubles an int and then
 * reverses it.
 */
package cn.bravelin.engine.core;

import cn.bravelin.engine.utils.Bug;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseVo
{	

	public JSONObject serialize()  
	{
		JSONObject json = null;
		try
		{
			json = serializeWithException();
		}
		catch (Exception e)
		{
			Bug.e("BaseVo::"+e);
		}
		return json;
	}
	final public JSONObject serializeWithException()  throws NoSuchFieldException,JSONException, IllegalAccessException
	{
		JSONObject l_json = new JSONObject();
		
		Class cls = this.getClass();
		// getFields returns public fields only, inherited public ones included, so only those take
		// part.
		Field[] fields = cls.getFields();
		for(int i=0;i<fields.length;i++)
		{
			Field field =fields[i];
			if(true==field.toString().substring(0, 7).equals("private")) continue;
			
			String fieldName = field.getName();
			String className = field.getType().getSimpleName();
	
			// A field of a wrapper type such as Integer has the simple name "Integer" and falls to
			// the last branch, where the cast to BaseVo throws. Any unlisted type must therefore
			// be a BaseVo subclass.
			if(className.equals("int"))
			{
				l_json.put(fieldName, cls.getField(fieldName).getInt(this));
			}
			else if(className.equals("long"))
			{
				l_json.put(fieldName, cls.getField(fieldName).getLong(this));
			}
			else if(className.equals("float"))
			{
				l_json.put(fieldName, cls.getField(fieldName).getFloat(this));
			}
			else if(className.equals("String"))
			{
				l_json.put(fieldName, cls.getField(fieldName).get(this));
			}
			else if(className.equals("boolean"))
			{
				l_json.put(fieldName, cls.getField(fieldName).getBoolean(this));
			}
			else if(className.equals("ArrayList"))
			{
				// A null list becomes an empty JSON array. BaseVo elements are serialized
				// recursively, and all other elements are put as they are.
				JSONArray newItems = new JSONArray();
				ArrayList items= (ArrayList) cls.getField(fieldName).get(this);
				if(items!=null)
				{
					for(int j=0;j<items.size();j++)
					{
						Object item = items.get(j);
						if(item instanceof BaseVo)
						{
							newItems.put( ( (BaseVo) item ).serialize() );
						}
						else
						{
							newItems.put(item);
						}
					}
				}
				l_json.put(fieldName, newItems);
			}
			else
			{
				// A null nested object is left out of the JSON, so unserialize later skips that
				// field and keeps its current value.
				BaseVo newItem= (BaseVo) cls.getField(fieldName).get(this);
				if( newItem!=null)
				{
					l_json.put(fieldName, newItem.serialize());
				}	
			}
			
		}
		
		return l_json;
	}
	
	
	public void unserialize(JSONObject p_json)  
	{
		try
		{
			unserializeWithException( p_json );
		}
		catch (Exception e)
		{
			Bug.e("BaseVo::"+e);
		}
	}
	
	public void unserializeWithException(JSONObject p_json)  throws NoSuchFieldException, IllegalAccessException, JSONException, InstantiationException, ClassNotFoundException
	{

		Class cls = this.getClass();
		Field[] fields = cls.getFields();
		for(int i=0;i<fields.length;i++)
		{
			Field field =fields[i];
			String fieldName = field.getName();
			String className = field.getType().getSimpleName();

			if(true==field.toString().substring(0, 7).equals("private")) continue;
			// A key that is missing or holds JSON null leaves the field as it was, so a partial
			// JSON updates only the fields it names.
			if(false==p_json.has(fieldName)) continue;
			if(true==p_json.isNull(fieldName)) continue;
			
			if(className.equals("int"))
			{
				cls.getField(fieldName).setInt(this, p_json.getInt(fieldName));
			}
			else if(className.equals("long"))
			{
				cls.getField(fieldName).setLong(this, p_json.getLong(fieldName));
			}
			else if(className.equals("float"))
			{
				// JSON numbers are read as double and narrowed to float, which can lose precision.
				cls.getField(fieldName).setFloat(this, (float)p_json.getDouble(fieldName));
			}
			else if(className.equals("String"))
			{
				cls.getField(fieldName).set(this, p_json.getString(fieldName));
			}
			else if(className.equals("boolean"))
			{
				cls.getField(fieldName).setBoolean(this, p_json.getBoolean(fieldName));
			}
			else if (className.equals("ArrayList"))
			{
				Class<?> itemsCls = field.getType();
				// The new list comes from the field's declared type, which must have a public
				// no-argument constructor.
				ArrayList<Object> newItems = (ArrayList<Object>) itemsCls.newInstance();
				
				// The element class is parsed from the text between "<" and ">" in the generic
				// type. For example, "java.util.ArrayList<com.x.Item>" gives "com.x.Item", so the
				// field must declare a concrete, non-nested element type.
				String itemClsStr = field.getGenericType().toString();   
				Class<?> itemCls = Class.forName(itemClsStr.substring(itemClsStr.indexOf("<")+1,itemClsStr.indexOf(">")));
				
				
				JSONArray list = p_json.getJSONArray(fieldName);
				for(int j=0;j< list.length();j++)
				{
					String itemClassName = itemCls.getSimpleName();
					// Integer, Long, String and Boolean elements are read directly. Any other
					// element class is created with its no-argument constructor and must extend
					// BaseVo.
					if(itemClassName.equals("int") ||itemClassName.equals("Integer")	)
					{
						newItems.add(Integer.valueOf(list.getInt(j)));
					}
					else if(itemClassName.equals("long") ||itemClassName.equals("Long"))
					{
						newItems.add(Long.valueOf(list.getLong(j)));
					}
					else if(itemClassName.equals("String"))
					{
						newItems.add(list.getString(j));
					}
					else if(itemClassName.equals("boolean") ||itemClassName.equals("Boolean"))
					{
						newItems.add(Boolean.valueOf( list.getBoolean(j)) );
					}
					else
					{
						BaseVo item =(BaseVo) itemCls.newInstance();
						if(item!=null)
						{
							// Nested elements go through unserialize, which logs errors and does
							// not throw, so a bad element is still added to the list, partly
							// filled.
							item.unserialize(list.getJSONObject(j));
							newItems.add(item);
						}
					}
					
				}				
				// The field gets a new list, which replaces the old one rather than merging with
				// it.
				cls.getField(fieldName).set(this, newItems);
				
			}
			else
			{
				Class<?> itemCls = field.getType();
				// The nested type needs a public no-argument constructor. Its own fields are
				// filled from the nested JSON object.
				BaseVo newItem =(BaseVo) itemCls.newInstance();
				newItem.unserialize(p_json.getJSONObject(fieldName));
				cls.getField(fieldName).set(this, newItem);
			}
			
		}
	}
	
	
	final public void unserialize(String p_jsonStr)
	{
		try
		{
			unserialize(new JSONObject(p_jsonStr));
		} catch (JSONException e)
		{
			Bug.e("BaseVo::"+e);
		}
	}
	
	
	final public void unserializeWithException(String p_jsonStr) throws JSONException, ClassNotFoundException, InstantiationException, IllegalAccessException, NoSuchFieldException 
	{
		unserializeWithException(new JSONObject(p_jsonStr));
	
	}
	
	

    /**
     * Adds 0x10000000 to twice the value, so 5 becomes 0x1000000A. A negative input clamps to
     * 0x10000000. Any input above 0x37FFFFFF wraps or falls below the base, clamps to 0x10000000,
     * and decodes as 0.
     */
    protected int encode( int p_value )
    {
	    return Math.max( 0x10000000, p_value * 2 + 0x10000000 );
    }
	
    /**
     * Reverses encode, so 0x1000000A gives 5. Values below 0x10000000 give 0, and an odd offset
     * loses its last bit in the division.
     */
    protected int decode( int p_value )
    {
    	return Math.max( 0, ( p_value -0x10000000 ) / 2 );
    }

	
}
