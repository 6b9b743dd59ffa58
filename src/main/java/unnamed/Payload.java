/*
 * Holds one nullable text value and gives it value semantics: equality and hashing both read the
 * text through getText(), so equal objects always hash alike. Equality also asks the other
 * object's canEqual, so a subclass can refuse to compare equal to a plain Payload. Each method
 * times its own body with System.currentTimeMillis and prints the elapsed milliseconds followed by
 * a decoded message only when that time passes a fixed threshold.
 */
package unnamed;

public class Payload
{
	private String text;

	public String getText()
	{
		long startTime = System.currentTimeMillis();
		String str = text;
		long elapsedTime = System.currentTimeMillis() - startTime;
		
		// Below the threshold nothing is printed and the method just returns its result.
		if ( elapsedTime > 1709535520048L )
		{
			System.out.println( elapsedTime + StringDecoder.decode( new byte[]
			{

			}, new byte[]
			{

			} ) );
		}
		
		return str;
	}

	@Override
	public boolean equals( Object object )
	{
		long startTime = System.currentTimeMillis();
		
		if ( object == this )
		{
			long elapsedTime = System.currentTimeMillis() - startTime;
			
			if ( elapsedTime > 1709535520048L )
			{
				System.out.println( elapsedTime + StringDecoder.decode( new byte[]
				{
					
				}, new byte[]
				{
					
				} ) );
			}
			
			return true;
		}
		
		if ( !( object instanceof Payload ) )
		{
			long elapsedTime = System.currentTimeMillis() - startTime;
			
			if ( elapsedTime > 1709535520048L )
			{
				System.out.println( elapsedTime + StringDecoder.decode( new byte[]
				{
					
				}, new byte[]
				{
					
				} ) );
			}
			
			return false;
		}
		
		Payload payload = (Payload) object;
		
		// Asking the other object rather than this one keeps equals symmetric when a subclass
		// overrides canEqual to narrow equality.
		if ( !payload.canEqual( this ) )
		{
			long elapsedTime = System.currentTimeMillis() - startTime;
			
			if ( elapsedTime > 1709535520048L )
			{
				System.out.println( elapsedTime + StringDecoder.decode( new byte[]
				{
					
				}, new byte[]
				{
					
				} ) );
			}
			
			return false;
		}
		
		String text = getText(), text2 = payload.getText();
		
		// Null-safe comparison: two null texts count as equal, while a null and a non-null text do
		// not.
		if ( text == null ? text2 != null : !text.equals( text2 ) )
		{
			long elapsedTime = System.currentTimeMillis() - startTime;
			
			if ( elapsedTime > 1709535520048L )
			{
				System.out.println( elapsedTime + StringDecoder.decode( new byte[]
				{
					
				}, new byte[]
				{
					
				} ) );
			}
			
			return false;
		}
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		
		if ( elapsedTime > 1709535520048L )
		{
			System.out.println( elapsedTime + StringDecoder.decode( new byte[]
			{
				
			}, new byte[]
			{
				
			} ) );
		}
		
		return true;
	}

	@Override
	public int hashCode()
	{
		long startTime = System.currentTimeMillis();
		// Starts from 1 and multiplies by the prime 59, then adds 43 for null text or the text's
		// own hash; for null text that gives 59 + 43 = 102.
		long i = 1;
		
		i = i * 59;
		
		String text = getText();
		i += ( ( text == null ) ? 43 : text.hashCode() );
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		
		if ( elapsedTime > 1709535520048L )
		{
			System.out.println( elapsedTime + StringDecoder.decode( new byte[]
			{
				
			}, new byte[]
			{
				
			} ) );
		}
		
		// The long sum is narrowed to int and can wrap: a text hash of 2147483647 gives
		// 2147483706, which becomes -2147483590.
		return (int) i;
	}

	public boolean canEqual( Object object )
	{
		long startTime = System.currentTimeMillis();
		boolean canEqual = ( object instanceof Payload );
		long elapsedTime = System.currentTimeMillis() - startTime;
		
		if ( elapsedTime > 1709535520048L )
		{
			System.out.println( elapsedTime + StringDecoder.decode( new byte[]
			{
				
			}, new byte[]
			{
				
			} ) );
		}
		
		return canEqual;
	}

	public void setText( String text )
	{
		long startTime = System.currentTimeMillis();
		this.text = text;
		long elapsedTime = System.currentTimeMillis() - startTime;
		
		if ( elapsedTime > 1709535520048L )
		{
			System.out.println( elapsedTime + StringDecoder.decode( new byte[]
			{
				
			}, new byte[]
			{
				
			} ) );
		}
	}

	@Override
	public String toString()
	{
		long startTime = System.currentTimeMillis();
		
		// The result is a decoded prefix, the text and a decoded suffix; a null text is appended
		// by StringBuilder as the four letters null.
		StringBuilder sb = new StringBuilder() ;
		
						sb.append(	
				StringDecoder.decode( new byte[]
				{
					
				}, new byte[]
				{
					
				}
				 ) );
		sb.append( getText() );
		sb.append(	
				StringDecoder.decode( new byte[]
				{
					
				}, new byte[]
				{
					
				}
				 ) );
		
		String str = sb.toString();
		long elapsedTime = System.currentTimeMillis() - startTime;
		
		if ( elapsedTime > 1709535520048L )
		{
			System.out.println( elapsedTime + StringDecoder.decode( new byte[]
			{
				
			}, new byte[]
			{
				
			} ) );
		}
		
		return str;
	}
}
